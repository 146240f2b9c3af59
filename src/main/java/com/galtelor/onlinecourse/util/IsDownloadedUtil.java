/*
 * Finds files already downloaded into the application's external Downloads folder and turns them
 * into beans for the UI. Each lookup builds a folder path from the IDs and the file type, such as
 * subjectId_memberID/Video, /PDF or /Material, /AUDIO, or JiangYi. It lists that folder and
 * returns the path of the first file whose name fits the expected pattern, or null. The list
 * methods keep files by extension, take an ID from the part of the name before the first
 * underscore, and add a size text in KB or MB. A missing folder gives null or an empty list.
 */
package com.galtelor.onlinecourse.util;

import android.os.Environment;
import android.util.Log;

import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.beans.MyDownListBean;
import com.galtelor.onlinecourse.beans.pdfBean;
import com.galtelor.onlinecourse.material.bean.MaterialCatalogBean;
import com.galtelor.onlinecourse.material.bean.MaterialMenuBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IsDownloadedUtil {

    /**
     * Resolved once, when the class is first used, from the application's Downloads directory on
     * external storage; every folder path below starts from it.
     */
    private static final String downloadDir = OnlineCourseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString();

    /**
     * Compared with equals against the extension argument, so that argument must carry the leading
     * dot, as in ".mp4".
     */
    private static String Extension1 = ".mp4";
    private static String Extension2 = ".pdf";
    private static String Extension3 = ".doc";
    private static String Extension4 = ".docx";
    private static String Extension5 = ".mp3";
    private static String Extension6 = ".epub";

    public static String getDownloadedUrl(String fileName, String extension) {
        // With empty IDs, an ".mp4" lookup searches the folder "/_/Video" for the name "_" +
        // fileName + ".mp4".
        return getDownloadedUrl("", "", "", fileName, extension);
    }

    public static String getDownloadedUrl(String memberID, String subjectId, String handOutId, String fileName, String extension) {
        File[] files;
        String folderName = "";

        // The extension picks the subfolder. An extension matching none leaves folderName empty,
        // so the Downloads root is listed, no file can match, and null is returned.
        if (Extension1.equals(extension)) {
            folderName = "/" + subjectId + "_" + memberID + "/Video";
        } else if (Extension2.equals(extension) || Extension3.equals(extension) || Extension4.equals(extension)) {
            folderName = "/" + subjectId + "_" + memberID + "/PDF";
        } else if (Extension5.equals(extension)) {
            folderName = "/AUDIO";
        }
        String mp4urlfolderPath = downloadDir + folderName;

        boolean isContains = false;
        // listFiles returns null when the folder does not exist or is not a directory.
        files = new File(mp4urlfolderPath).listFiles();
        if (files == null) {
            return null;
        }
        for (int i = 0; i < files.length; i++) {
            File f = files[i];
            // Video names are handOutId_fileName plus the extension (handOutId 7 and fileName
            // intro give 7_intro.mp4). Document names are handOutId_fileName with no extension
            // added, so fileName must already carry it. Audio names are fileName alone. isContains
            // is reset for each file, so the first match is returned.
            if (Extension1.equals(extension)) {
                if (f.isFile() && f.getName().equals(handOutId + "_" + fileName + extension)) {
                    isContains = true;
                } else {
                    isContains = false;
                }
            } else if (Extension2.equals(extension) || Extension3.equals(extension) || Extension4.equals(extension)) {
                if (f.isFile() && f.getName().equals(handOutId + "_" + fileName)) {
                    isContains = true;
                } else {
                    isContains = false;
                }
            } else if (Extension5.equals(extension)) {
                if (f.isFile() && f.getName().equals(fileName)) {
                    isContains = true;
                } else {
                    isContains = false;
                }
            }
            if (isContains) {
                Log.i("downloadedFIle", f.getName() + "=========" + f.getPath());
                return f.getPath();
            }
        }
        return null;
    }

    public static String getDownloadedMaterialUrl(String memberID, String subjectId, String docId, String fileName, String extension) {
        File[] files;
        String folderName = "";

        // Materials always live in subjectId_memberID/Material, whatever the extension.
        folderName = "/" + subjectId + "_" + memberID + "/Material";
        String folderPath = downloadDir + folderName;

        boolean isContains = false;
        files = new File(folderPath).listFiles();
        if (files == null) {
            return null;
        }
        for (int i = 0; i < files.length; i++) {
            File f = files[i];
            // Only .pdf, .doc, .docx and .epub can match, with the extension appended (docId 3,
            // fileName notes and .epub give 3_notes.epub); any other extension returns null.
            if (Extension2.equals(extension) || Extension3.equals(extension) || Extension4.equals(extension) || Extension6.equals(extension)) {
                if (f.isFile() && f.getName().equals(docId + "_" + fileName + extension)) {
                    isContains = true;
                } else {
                    isContains = false;
                }
            }
            if (isContains) {
                Log.i("downloadedFIle", f.getName() + "=========" + f.getPath());
                return f.getPath();
            }
        }
        return null;
    }

    public static List<pdfBean> getDownloadedPDFList(String memberID, String subjectId) {
        List<pdfBean> downloadedList = new ArrayList<>();
        File[] files;
        String folderName = "";

        folderName = "/" + subjectId + "_" + memberID + "/PDF";
        String pdfFolderPath = downloadDir + folderName;

        boolean isContains = false;
        files = new File(pdfFolderPath).listFiles();
        if (files == null) {
            return downloadedList;
        }
        for (int i = 0; i < files.length; i++) {
            File f = files[i];
            // Directories and other extensions are skipped, and .epub files are not listed here.
            if (f.isFile() && (f.getName().endsWith(Extension2) || f.getName().endsWith(Extension3) || f.getName().endsWith(Extension4))) {
                isContains = true;
            } else {
                isContains = false;
            }
            if (isContains) {
                pdfBean pdfFile = new pdfBean();
                pdfFile.setFileName(f.getName());
                // The handout ID is the text before the first underscore, so 12_ch1.pdf gives 12.
                // A kept name must contain an underscore, because indexOf would give -1 and
                // substring(0, -1) throws.
                pdfFile.setHandOutId(f.getName().substring(0, f.getName().indexOf("_")));
                pdfFile.setFileUrl(f.getPath());
                double nKB = FileSizeUtil.getFileOrFilesSize(f.getPath(), FileSizeUtil.SIZETYPE_KB);
                // Sizes above 1024 KB are shown in MB, others in KB. The double is concatenated as
                // it is, so a value of 500.0 KB becomes "500.0KB".
                if (nKB > 1024) {
                    double nMB = FileSizeUtil.getFileOrFilesSize(f.getPath(), FileSizeUtil.SIZETYPE_MB);
                    pdfFile.setFileSize(nMB + "MB");
                } else {
                    pdfFile.setFileSize(nKB + "KB");
                }
                downloadedList.add(pdfFile);
            }
        }
        return downloadedList;
    }


    public static List<MaterialCatalogBean> getDownloadedMaterialList(String memberID, String subjectId) {
        List<MaterialCatalogBean> downloadedList = new ArrayList<>();
        File[] files;
        String folderName = "";

        folderName = "/" + subjectId + "_" + memberID + "/Material";
        String docFolderPath = downloadDir + folderName;

        boolean isContains = false;
        files = new File(docFolderPath).listFiles();
        if (files == null) {
            return downloadedList;
        }
        for (int i = 0; i < files.length; i++) {
            File f = files[i];
            // The extension is tested before isFile here, and .epub is kept as well. The name
            // prefix becomes the material ID, with the same underscore rule as above.
            if (f.getName().endsWith(Extension2) || f.getName().endsWith(Extension3) || f.getName().endsWith(Extension4) || f.getName().endsWith(Extension6)) {
                isContains = true;
            } else {
                isContains = false;
            }
            if (f.isFile() && isContains) {
                MaterialCatalogBean pdfFile = new MaterialCatalogBean();
                pdfFile.setDocName(f.getName());
                pdfFile.setMaterialId(f.getName().substring(0, f.getName().indexOf("_")));
                pdfFile.setDocUrl(f.getPath());
                double nKB = FileSizeUtil.getFileOrFilesSize(f.getPath(), FileSizeUtil.SIZETYPE_KB);
                if (nKB > 1024) {
                    double nMB = FileSizeUtil.getFileOrFilesSize(f.getPath(), FileSizeUtil.SIZETYPE_MB);
                    pdfFile.setDocSize(nMB + "MB");
                } else {
                    pdfFile.setDocSize(nKB + "KB");
                }
                downloadedList.add(pdfFile);
            }
        }
        return downloadedList;
    }

    /**
     * Lists every regular file in the given folder path, with no extension filter and no ID-based
     * folder name.
     */
    public static List<MyDownListBean> getDownloadedPDFList(String videoFolderPath) {
        List<MyDownListBean> downloadedList = new ArrayList<>();
        File[] files;
        files = new File(videoFolderPath).listFiles();
        if (files == null || files.length == 0) {
            return downloadedList;
        }
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                // Names are split on every underscore. "12" sets fileId 12, and "12_intro.mp4"
                // sets fileName intro.mp4 with no fileId. Three or more parts, as in "1_a_b.mp4",
                // set neither.
                String[] nameSplit = files[i].getName().split("_");
                MyDownListBean lb = new MyDownListBean();
                if (nameSplit.length == 1) {
                    lb.setFileId(nameSplit[0]);
                } else if (nameSplit.length == 2) {
                    lb.setFileName(nameSplit[1]);
                }
                lb.setFileUrl(files[i].getPath());
                // The position is the index in the raw listing with directories counted, so
                // positions skip numbers wherever a directory sits between files.
                lb.setPosition(i);
                lb.setCheck(false);
                double nKB = FileSizeUtil.getFileOrFilesSize(files[i].getPath(), FileSizeUtil.SIZETYPE_KB);
                if (nKB > 1024) {
                    double nMB = FileSizeUtil.getFileOrFilesSize(files[i].getPath(), FileSizeUtil.SIZETYPE_MB);
                    lb.setFileSize(nMB + "MB");
                } else {
                    lb.setFileSize(nKB + "KB");
                }
                downloadedList.add(lb);
            }
        }
        return downloadedList;
    }

    public static List<MaterialMenuBean> getDownloadedMark() {
        List<MaterialMenuBean> downloadList = new ArrayList<>();
        File[] files;
        // Handouts are read from the single JiangYi folder, which is not split by subject or
        // member.
        String markFolderPath = downloadDir + "/JiangYi/";

        boolean isFolder = false;
        files = new File(markFolderPath).listFiles();
        if (files == null) {
            return downloadList;
        }
        for (int i = 0; i < files.length; i++) {
            File f = files[i];
            if (f.isFile() && (f.getName().endsWith(Extension2) || f.getName().endsWith(Extension3) || f.getName().endsWith(Extension4))) {
                isFolder = true;
            } else {
                isFolder = false;
            }
            if (isFolder) {
                MaterialMenuBean lb = new MaterialMenuBean();
                lb.setDocName(f.getName());
                // The handout ID is the name up to its first underscore; as above, a kept name
                // without an underscore makes substring throw.
                lb.setHandOutId(f.getName().substring(0, f.getName().indexOf("_")));
                lb.setFileUrl(f.getPath());
                double nKB = FileSizeUtil.getFileOrFilesSize(f.getPath(), FileSizeUtil.SIZETYPE_KB);
                if (nKB > 1024) {
                    double nMB = FileSizeUtil.getFileOrFilesSize(f.getPath(), FileSizeUtil.SIZETYPE_MB);
                    lb.setDocSize(nMB + "MB");
                } else {
                    lb.setDocSize(nKB + "KB");
                }
                downloadList.add(lb);
            }
        }
        return downloadList;
    }

}
