// Stand-in for Matisse (com.zhihu.matisse.internal.entity.SelectionSpec): the options of the last picker set up.
package com.zhihu.matisse.internal.entity;

/**
 * One instance, reset when a SelectionCreator is made and filled by it. A themeId of 0 means
 * none was given.
 */
public final class SelectionSpec {
    private static final SelectionSpec INSTANCE = new SelectionSpec();

    public int themeId;
    public boolean capture;
    public CaptureStrategy captureStrategy;

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }

    public static SelectionSpec getCleanInstance() {
        INSTANCE.themeId = 0;
        INSTANCE.capture = false;
        INSTANCE.captureStrategy = null;
        return INSTANCE;
    }
}
