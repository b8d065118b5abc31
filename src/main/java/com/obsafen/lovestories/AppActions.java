/*
 * Groups the app's user actions behind a Context: opening a link, sharing a story or the app
 * through the system chooser, a rate dialog and a custom toast. openUrl, the dialog buttons and
 * showToast cast the context to Activity, so they need an Activity context; only showToast catches
 * a failure there.
 */
package com.obsafen.lovestories;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class AppActions {
    Context context;
    Toast toast;

    public AppActions(Context context) {
        this.context = context;
    }

    /**
     * After the view intent starts, the calling activity is finished, so the caller's screen
     * closes whenever a link opens.
     */
    public void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    /**
     * Both share methods send plain text, with the app name as the subject and as the chooser
     * title.
     */
    public void shareStory(String storyText) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, AppConstants.appName);
        sendIntent.putExtra(Intent.EXTRA_TEXT, storyText);
        context.startActivity(Intent.createChooser(sendIntent, AppConstants.appName));
    }

    public void shareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String shareBody = "Love Message is very good application, it's have many romantic and lovely message for every one...\n" + AppConstants.playStoreUrl;
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, AppConstants.appName);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        context.startActivity(Intent.createChooser(sendIntent, AppConstants.appName));
    }

    @SuppressLint({"InlinedApi"})
    public void showRateDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        alertDialog.setTitle(AppConstants.appName);
        alertDialog.setIcon(R.drawable.titleicon);
        alertDialog.setMessage("Please rate 5 stars if you love this app.\n\n 1. Click [Yes] in this dialog\n 2. Scroll down and click 5 stars \n 3. Leave us review \n\n Thanks you for support!");
        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ((Activity) context).finish();
                dialog.dismiss();
            }
        });
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(AppConstants.playStoreUrl));
                context.startActivity(i);
                ((Activity) context).finish();
                dialog.dismiss();
            }
        });
        alertDialog.create().show();
    }

    @SuppressLint({"InflateParams"})
    public void showToast(String message) {
        try {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            // The layout is inflated with no parent because the toast takes it as its whole view.
            View layout = inflater.inflate(R.layout.toat, null);
            TextView text = layout.findViewById(R.id.txtToast);
            // Only a toast made by this same instance is cancelled; callers that build a new
            // AppActions for each call get no cancellation between calls.
            if (this.toast != null) {
                this.toast.cancel();
                this.toast = null;
            }

            this.toast = new Toast(context);
            this.toast.setView(layout);
            text.setText(message);
            this.toast.setGravity(Gravity.CENTER, 0, 0);
            this.toast.setDuration(Toast.LENGTH_SHORT);
            this.toast.show();
        } catch (Exception e) {
        }
    }
}
