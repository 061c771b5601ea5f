package buttons

/**
 * Look of an app button: Primary is filled with the accent, Outline has an accent border, Ghost
 * is a quiet text button with a focus fill, Link is plain accent text.
 */
enum class ButtonVariant { Primary, Outline, Ghost, Link }
