package accessibility

/**
 * The local source of the accessibility settings, as the onboarding repository holds it.
 */
interface AccessibilityLocalSource
