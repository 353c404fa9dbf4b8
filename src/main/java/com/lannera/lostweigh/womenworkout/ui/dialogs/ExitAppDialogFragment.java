package com.lannera.lostweigh.womenworkout.ui.dialogs;

import butterknife.BindView;

import com.core.adslib.sdk.viewcustom.OneNativeContainer;
import com.lannera.lostweigh.womenworkout.R;

/**
 * Declares only the ad container its binding fills; all of its behaviour comes from the superclass.
 */
public class ExitAppDialogFragment extends androidx.fragment.app.DialogFragment {
    @BindView(R.id.fl_exit_ad_container)
    public OneNativeContainer flExitAdContainer;
}
