package com.ixdevia.abookpro.local.datasource.useragreement;

/**
 * Empty interface with no members, so implementers take on no obligations.
 */
public interface UserAgreementMarker  {
}
