/*
 * Matches each finished download's id against the one stored in the "download" preferences, then
 * opens that download's local file as an APK.
 */
package com.alnedex.topicer.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

/**
 * On DOWNLOAD_COMPLETE for the download AppUpdateDownloader queued, starts the installer for the
 * downloaded file. Main and Settings each register one; the first to match forgets the id, so
 * one download starts one installer.
 */
public class DownLoadReceive extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        SharedPreferences prefs = context.getSharedPreferences("download", Context.MODE_PRIVATE);
        // The defaults differ, -1 for a missing extra and -2 for a missing stored id, so a
        // broadcast without an id never matches when nothing is stored.
        if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction()) || id != prefs.getLong("download_id", -2)) {
            return;
        }
        // Removed with commit, which writes at once, before the installer starts, so the other
        // registered receiver finds no id and returns.
        prefs.edit().remove("download_id").commit();
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = dm.query(new DownloadManager.Query().setFilterById(id));
        // An empty cursor means the download record is gone, so nothing is launched, but the
        // cursor is still closed below.
        if (cursor != null && cursor.moveToFirst()) {
            String file = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(Uri.parse(file), "application/vnd.android.package-archive");
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(install);
        }
        if (cursor != null) {
            cursor.close();
        }
    }
}
