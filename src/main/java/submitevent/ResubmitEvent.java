package submitevent;

/**
 * After a successful submit, the user asks to submit again.
 */
public class ResubmitEvent {
}
