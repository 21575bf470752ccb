/*
 * Builds one of two screens, chosen by kind: the EPOS fragment (kind 0, set by the event
 * constructor) or the message details fragment (kind 1, set by the message constructors). The two
 * Object fields carry that kind's arguments and createFragment casts them back, so their types
 * must match the kind. createFragment and getFragmentTag treat every kind other than 0 as the
 * message screen.
 */
package app.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.screens.AppScreen;
import app.epos.EposFragment;
import app.rx.tasks.MessageDetailsFragment;

import com.weltevik.managetogether.core.models.DigitalExternalSystems;
import com.weltevik.managetogether.core.models.EposEvent;
import com.weltevik.managetogether.core.models.MessageWrapper;

public final class EposOrMessageScreen extends AppScreen {
    // 0 = EPOS screen, 1 = message details screen
    public int kind;
    /**
     * EposEvent for kind 0, MessageWrapper for kind 1; null when masked out or not given.
     */
    public final Object payload;
    /**
     * DigitalExternalSystems for kind 0, the message id string for kind 1.
     */
    public final Object item;

    public EposOrMessageScreen(EposEvent eposEvent, DigitalExternalSystems digitalExternalSystems, int i) {
        super(4);
        this.kind = 0;
        // Bit 1 of the mask drops the event, bit 2 drops the systems.
        this.payload = (i & 1) != 0 ? null : eposEvent;
        this.item = (i & 2) != 0 ? null : digitalExternalSystems;
    }

    @Override
    public final Fragment createFragment() {
        switch (this.kind) {
            case 0: {
                EposEvent eposEvent = (EposEvent) this.payload;
                DigitalExternalSystems digitalExternalSystems = (DigitalExternalSystems) this.item;
                Fragment fragment = new EposFragment();
                Bundle bundle = new Bundle();
                if (eposEvent != null) {
                    bundle.putParcelable("arg_qr_data", eposEvent);
                }
                // Unlike the event, the systems key is always put, holding null when item is null.
                bundle.putParcelable("arg_item", digitalExternalSystems);
                fragment.setArguments(bundle);
                return fragment;
            }
            default: {
                MessageWrapper messageWrapper = (MessageWrapper) this.payload;
                String messageId = (String) this.item;
                Fragment fragment = new MessageDetailsFragment();
                Bundle bundle = new Bundle();
                // Each key is put only for a non-null value, so the fragment sees a missing key
                // rather than a null.
                if (messageWrapper != null) {
                    bundle.putSerializable("message_data", messageWrapper);
                }
                if (messageId != null) {
                    bundle.putString("message_id", messageId);
                }
                fragment.setArguments(bundle);
                return fragment;
            }
        }
    }

    @Override
    public final String getFragmentTag() {
        switch (this.kind) {
            case 0:
                return "EposFragment";
            default:
                return "MessageDetailsFragment";
        }
    }

    public EposOrMessageScreen(MessageWrapper messageWrapper, String str) {
        super(4);
        this.kind = 1;
        this.payload = messageWrapper;
        this.item = str;
    }

    public EposOrMessageScreen(MessageWrapper messageWrapper, String str, int i) {
        // Bit 1 of the mask drops the message, bit 2 drops the id.
        this((i & 1) != 0 ? null : messageWrapper, (i & 2) != 0 ? null : str);
    }
}
