// Stand-in for FolioReader (com.folioreader, not served): an EPUB reader. No book is rendered here;
// openBook records the file the app asked to open.
package com.folioreader;

import com.folioreader.util.AppUtil;

public class FolioReader {

    private static FolioReader instance;
    private Config config;
    private String openedBook;

    public static synchronized FolioReader get() {
        if (instance == null) {
            instance = new FolioReader();
        }
        return instance;
    }

    /** Uses the given settings; with save they are also kept for AppUtil.getSavedConfig. */
    public FolioReader setConfig(Config config, boolean save) {
        this.config = config;
        if (save) {
            AppUtil.saveConfig(config);
        }
        return this;
    }

    /**
     * Unlike FolioReader, which opens its reader activity for the path, this only stores the path.
     */
    public FolioReader openBook(String assetOrSdcardPath) {
        openedBook = assetOrSdcardPath;
        return this;
    }

    public Config getConfig() {
        return config;
    }

    public String getOpenedBook() {
        return openedBook;
    }
}
