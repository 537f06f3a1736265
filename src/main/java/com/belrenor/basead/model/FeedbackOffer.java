/*
 * Feedback offer whose button count is 2 for displayType 1 and 4 otherwise.
 */
package com.belrenor.basead.model;

public final class FeedbackOffer extends ClickableOffer {
    public String label;
    public int extraFlag;
    public int displayType = 1;

    @Override
    public final int getButtonCount() {
        return this.displayType == 1 ? 2 : 4;
    }
}
