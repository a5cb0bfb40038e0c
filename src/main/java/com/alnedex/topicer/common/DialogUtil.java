/*
 * Static dialog helpers. Most dialogs are built and shown at once; only createLoadingDialog
 * returns an unshown dialog, which pairs with dismiss. The button dialogs go through
 * showWithButtons, which wires each given view id to one listener that forwards the tapped view
 * and then closes the dialog, so callers tell the buttons apart by view id. The list dialogs
 * report a position through ItemSelectedCallback, and the city picker chains two lists and reports
 * a new SelectModel through OnCitySelectListener.
 */
package com.alnedex.topicer.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnedex.topicer.R;
import com.alnedex.topicer.myself.adapter.OptionAdapter;
import com.alnedex.topicer.myself.model.SelectModel;

import java.util.Arrays;
import java.util.Map;

/**
 * The app's dialogs.
 */
public class DialogUtil {

    /**
     * Receives the 0-based row of the tapped item.
     */
    public interface ItemSelectedCallback {
        void onItemSelected(int position);
    }

    /**
     * Receives a freshly built model holding both names and both codes.
     */
    public interface OnCitySelectListener {
        void onCitySelected(SelectModel model);
    }

    /**
     * A loading dialog with the message; the caller shows it.
     */
    public static Dialog createLoadingDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        // Back presses and outside taps cannot close it, so the caller has to call dismiss.
        dialog.setCancelable(false);
        return dialog;
    }

    public static void dismiss(Dialog dialog) {
        // Null and already hidden dialogs are skipped, so this can be called twice or before the
        // dialog was ever shown.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Shows the layout as an untitled dialog; a tap on one of the buttons passes the button to the
     * listener, then closes the dialog. Returns the layout's view.
     */
    private static View showWithButtons(Context context, int layout, final View.OnClickListener listener,
            int... buttons) {
        final Dialog dialog = new Dialog(context);
        // Has to come before setContentView, because a window feature cannot be requested after
        // content is added.
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        // With a null parent the layout root's own layout params are ignored, and the dialog
        // window sizes the view.
        View view = LayoutInflater.from(context).inflate(layout, null);
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it sees the dialog still open; if it
                // throws, the dialog stays on screen.
                listener.onClick(v);
                dialog.dismiss();
            }
        };
        for (int button : buttons) {
            // Every id passed in must exist in the layout, or findViewById returns null and this
            // line throws.
            view.findViewById(button).setOnClickListener(onClick);
        }
        dialog.setContentView(view);
        dialog.show();
        return view;
    }

    /**
     * Asks to confirm: the buttons left_btn and right_btn pass themselves to the listener, then
     * close the dialog.
     */
    public static void showConfirm(Context context, String title, String message, View.OnClickListener listener,
            String leftText, String rightText) {
        // The dialog is already showing when the texts below are set, and they appear as soon as
        // they are set.
        View view = showWithButtons(context, R.layout.dialog_confirm, listener, R.id.left_btn, R.id.right_btn);
        ((TextView) view.findViewById(R.id.dialog_title_tv)).setText(title);
        ((TextView) view.findViewById(R.id.dialog_message_tv)).setText(message);
        ((Button) view.findViewById(R.id.left_btn)).setText(leftText);
        ((Button) view.findViewById(R.id.right_btn)).setText(rightText);
    }

    /**
     * A list of items with the checked one marked; a tap reports its position and closes.
     */
    public static void showSingleChoice(Context context, String title, String[] items, int checked,
            final ItemSelectedCallback callback) {
        // A list set with setAdapter closes the dialog by itself after a tap, so no dismiss is
        // needed here.
        new AlertDialog.Builder(context).setTitle(title)
                .setAdapter(new OptionAdapter(context, items, checked), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row, matching the index in items.
                        callback.onItemSelected(which);
                    }
                }).show();
    }

    /**
     * Woman (linear_pick_woman) or man (linear_pick_man); a tap goes to the listener and closes.
     */
    public static void showGenderDialog(Context context, View.OnClickListener listener) {
        // The caller tells woman from man by comparing the tapped view's id.
        showWithButtons(context, R.layout.dialog_gender, listener, R.id.linear_pick_woman, R.id.linear_pick_man);
    }

    /**
     * Picks a province, then one of its cities, starting from the current choice; hands back a
     * new SelectModel.
     */
    public static void showCityDialog(final Context context, final OnCitySelectListener listener, final String[] provinces,
            final Map<String, String> provinceCodes, final Map<String, String[]> cities,
            final Map<String, String> cityCodes, final SelectModel current) {
        // indexOf returns -1 when the current province is not in the array, and the list then
        // opens with no row checked.
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(provinces, Arrays.asList(provinces).indexOf(current.getProvince()),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A single-choice list stays open after a tap, so each level
                                // closes itself before moving on.
                                dialog.dismiss();
                                final String province = provinces[which];
                                // cities must hold every province name; a missing one makes names
                                // null, and Arrays.asList then throws.
                                final String[] names = cities.get(province);
                                new AlertDialog.Builder(context).setTitle(province)
                                        .setSingleChoiceItems(names, Arrays.asList(names).indexOf(current.getCity()),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        // A new model every time; current is only read for
                                                        // the rows checked at the start.
                                                        SelectModel model = new SelectModel();
                                                        model.setProvince(province);
                                                        // Codes are looked up by name, so a name missing
                                                        // from provinceCodes or cityCodes gives a null code.
                                                        model.setProvincecode(provinceCodes.get(province));
                                                        model.setCity(names[which]);
                                                        model.setCitycode(cityCodes.get(names[which]));
                                                        listener.onCitySelected(model);
                                                    }
                                                }).show();
                            }
                        }).show();
    }

    /**
     * With a null listener the positive button only closes the dialog.
     */
    public static void showUserAgreement(Context context) {
        new AlertDialog.Builder(context).setTitle(R.string.user_agreement_title).setMessage(R.string.user_agreement)
                .setPositiveButton(R.string.app_submit, null).show();
    }
}
