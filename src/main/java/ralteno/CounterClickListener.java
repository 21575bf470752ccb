/*
 * Handles the minus and plus buttons of PayTravelDialogFragment's two counters, one listener per
 * button, with the kind picking which. Each branch changes the fragment's counter field, writes
 * the new value into that counter's text view and then calls updateTotal, in that order, so the
 * shown count and the total follow the stored one.
 */
package ralteno;

import android.view.View;

import com.weltevik.managetogether.core.models.InfoDataQrResponse;

public final class CounterClickListener implements View.OnClickListener {
    // 0/1 = decrease/increase the first counter, 2/other = decrease/increase the second one
    public final int kind;
    public final PayTravelDialogFragment fragment;

    public CounterClickListener(PayTravelDialogFragment payTravelDialogFragment, int i) {
        this.kind = i;
        this.fragment = payTravelDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                PayTravelDialogFragment fragment = this.fragment;
                int count = fragment.multiplierFirst;
                // The first counter stays at 1 or more: from 2 a click gives 1, and at 1 nothing
                // changes.
                if (count > 1) {
                    count--;
                    fragment.multiplierFirst = count;
                    fragment.getBinding().typeOneCount.setText(String.valueOf(fragment.multiplierFirst));
                    fragment.updateTotal();
                }
                return;
            }
            case 1: {
                PayTravelDialogFragment fragment = this.fragment;
                InfoDataQrResponse infoData = fragment.infoData;
                if (infoData != null) {
                    Number maxCount = infoData.getMaxTypeMCount();
                    // Without infoData or its maximum the plus click does nothing; with max 3,
                    // count 2 becomes 3 and a further click is ignored.
                    if (maxCount != null) {
                        int max = maxCount.intValue();
                        int count = fragment.multiplierFirst;
                        if (max > count) {
                            count++;
                            fragment.multiplierFirst = count;
                            fragment.getBinding().typeOneCount.setText(String.valueOf(fragment.multiplierFirst));
                            fragment.updateTotal();
                        }
                    }
                }
                return;
            }
            case 2: {
                PayTravelDialogFragment fragment = this.fragment;
                int count = fragment.multiplierSecond;
                // The second counter may go down to 0, unlike the first.
                if (count > 0) {
                    count--;
                    fragment.multiplierSecond = count;
                    fragment.getBinding().typeTwoCount.setText(String.valueOf(fragment.multiplierSecond));
                    fragment.updateTotal();
                }
                return;
            }
            default: {
                PayTravelDialogFragment fragment = this.fragment;
                // Every kind other than 0 to 2 lands here, and this increase has no upper check.
                fragment.multiplierSecond++;
                fragment.getBinding().typeTwoCount.setText(String.valueOf(fragment.multiplierSecond));
                fragment.updateTotal();
                return;
            }
        }
    }
}
