package autofill

/**
 * The type an [AutofillController] is handed on as. Its callers use no members of it.
 */
interface AutofillHost
