/*
 * Copies text to the system clipboard as plain text labelled content, after dropping every <br>
 * tag, so "a<br>b" becomes "ab".
 */
package com.obsafen.lovestories.data;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardHelper {
    Context context;

    public ClipboardHelper(Context context) {
        this.context = context;
    }

    public void copyToClipboard(String content) {
        content = content.replace("<br>","");
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("content", content);
        clipboard.setPrimaryClip(clip);
    }
}
