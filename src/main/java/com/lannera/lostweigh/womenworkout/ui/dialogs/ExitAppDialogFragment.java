package com.lannera.lostweigh.womenworkout.ui.dialogs;

/**
 * Declares no members; all of its behaviour comes from the superclass.
 */
public class ExitAppDialogFragment extends androidx.fragment.app.DialogFragment {
}
