/*
 * Helpers for the image gallery: mapping thumbnail urls to picture urls, deriving a local save
 * path from a url, copying a file through NIO channels, and asking the media scanner to index a
 * file. thumb2Pics maps each string to itself, turning null or empty into an empty string.
 */
package com.biz.crm.widget.image;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.biz.core.utils.MD5;
import com.biz.crm.Global;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

public class Util {

    public static List<String> thumb2Pics(List<String> thumbs) {
        // A null or empty list is returned as the same reference. Otherwise a new list is built in
        // the same order and at the same size.
        if (thumbs == null || thumbs.size() == 0) {
            return thumbs;
        }
        List<String> pics = new ArrayList<>();
        for (int i = 0; i < thumbs.size(); i++) {
            pics.add(thumb2Pics(thumbs.get(i)));
        }
        return pics;
    }

    public static String thumb2Pics(String src) {
        return src == null || src.isEmpty() ? "" : src;
    }

	/**
	 * FILE_SAVE_DIR is created if it is missing, even when src is empty. The file name is the MD5
	 * of src plus ".jpg", so the same url always maps to the same path. An empty src returns "".
	 */
	public static String getDestUrl(String src){
		File f = new File(Global.FILE_SAVE_DIR);
		if(!f.exists()){
			f.mkdirs();
		}
		return TextUtils.isEmpty(src)?"":f.getPath()+ File.separator+
				MD5.toMD5(src)+".jpg";
	}
	
	/**
	 * If either path is empty, this returns false without touching the disk.
	 */
	public static boolean copyChannelFile(String fromFilePath,String toFilePath){
		if(!TextUtils.isEmpty(fromFilePath)&&!TextUtils.isEmpty(toFilePath)){
			File fromFile = new File(fromFilePath);
			File toFile = new File(toFilePath);
			return fileChannelCopy(fromFile, toFile);
		}else{
			return false;
		}
	}
	
	
	/**
	 * Creates dest's parent directory if needed and replaces any existing dest. It then copies the
	 * whole source, from offset 0 for in.size() bytes, in a single transferTo call.
	 */
	public static boolean fileChannelCopy(File source, File dest){
		FileInputStream fi = null;
		FileOutputStream fo = null;
		FileChannel in = null;
		FileChannel out = null;
		boolean copied = false;
		try {
			fi = new FileInputStream(source);
			File parent = dest.getParentFile();
			if(!parent.exists()){
				parent.mkdirs();
			}
			if(dest.exists()){
				dest.delete();
			}
			dest.createNewFile();
			fo = new FileOutputStream(dest);
			in = fi.getChannel();// 得到对应的文件通道
			out = fo.getChannel();// 得到对应的文件通道
			in.transferTo(0, in.size(), out);// 连接两个通道，并且从in通道读取，然后写入out通道
			copied = true;
		} catch (IOException e) {
			e.printStackTrace();
		} finally{
			// the result reflects whether the copy completed and all streams could be closed
			try {
				fi.close();
				in.close();
				fo.close();
				out.close();
				return copied;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
			
		}
	}
	
	public static void  fileScan(Context context,String path){
		 String fileUri = "file://"+
				path;
		 Uri uri = Uri.parse(fileUri);
		 Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
		 context.sendBroadcast(scanFileIntent);
	}
	
	
}
