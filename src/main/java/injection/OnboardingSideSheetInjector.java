package injection;

/**
 * Implemented by the fragment component; Hilt_OnboardingSideSheet casts generatedComponent() to
 * this type when the sheet attaches. The sheet takes nothing by field injection.
 */
public interface OnboardingSideSheetInjector {
    void injectOnboardingSideSheet();
}
