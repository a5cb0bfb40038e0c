/*
 * Downloads an APK through the system DownloadManager into a given directory and records the
 * download id. startDownload does nothing unless url, title and directory are all non-null.
 * Otherwise it creates the directory if needed, deletes the files in it, enqueues the request, and
 * stores the id under download_id in the private download preferences.
 */
package com.alnedex.topicer.update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.io.File;

public class AppUpdateDownloader {

    Context context;
    String url;
    String title;
    String directory;

    public AppUpdateDownloader(Context context, String url, String title, String dir){
        this.context = context;
        this.url = url;
        this.title = title;
        this.directory = dir;
    }

    public void startDownload(){
        if(url != null && title != null && directory != null){
            File dir = new File(directory);
            if(!dir.exists() || !dir.isDirectory()){
                dir.mkdirs();
            }
            // listFiles gives null when the path is not a readable directory, and the null check
            // covers that case. Only direct entries are removed, because delete on a non-empty
            // subdirectory returns false and leaves it in place.
            File[] files = dir.listFiles();
            if(files != null){
                for(File file : files){
                    file.delete();
                }
            }
            DownloadManager dm = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // Allows the download over both mobile data and Wi-Fi.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            request.setVisibleInDownloadsUi(true);
            request.setTitle(title);
            // Shows the notification while the download runs and keeps it after completion.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // Saved as title plus ".apk". A title of "app" becomes "app.apk" in the same
            // directory that was just cleared; directory is an absolute path.
            request.setDestinationUri(Uri.fromFile(new File(dir, title + ".apk")));
            long id = dm.enqueue(request);

            SharedPreferences prefs = context.getSharedPreferences("download", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // The id from enqueue is the handle DownloadManager uses to query or remove this
            // download later.
            editor.putLong("download_id",id);
            editor.commit();
        }
    }

}
