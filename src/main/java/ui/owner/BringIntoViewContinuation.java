/*
 * Continuation for BringIntoViewOwner.bringIntoViewSuspend; its fields keep the label and values
 * that must survive a suspension.
 */
package ui.owner;

public final class BringIntoViewContinuation extends X2.c_2 {

    public final BringIntoViewOwner owner;
    public int count;
    public int label;
    public Object[] slots;
    public int index;
    public Object result;
    public Z.d_2 callback;

    public BringIntoViewContinuation(BringIntoViewOwner owner, X2.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    // Stores the resumed result, flags the resume and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume, while the lower bits keep the suspension point.
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.bringIntoViewSuspend(null, this);
    }
}
