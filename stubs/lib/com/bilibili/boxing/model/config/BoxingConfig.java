// Stand-in for com.bilibili.boxing.model.config.BoxingConfig (bilibili boxing): what the picker may return (mode, camera, how many).
package com.bilibili.boxing.model.config;

public class BoxingConfig {
    public enum Mode { SINGLE_IMG, MULTI_IMG, VIDEO }

    private final Mode mMode;
    private int mCameraRes;
    private boolean mNeedCamera;
    private int mMaxCount = 9;

    public BoxingConfig(Mode mode) {
        this.mMode = mode;
    }

    public BoxingConfig needCamera(int cameraRes) {
        this.mCameraRes = cameraRes;
        this.mNeedCamera = true;
        return this;
    }

    public BoxingConfig withMaxCount(int count) {
        if (count > 0) {
            this.mMaxCount = count;
        }
        return this;
    }

    public Mode getMode() {
        return mMode;
    }

    public int getMaxCount() {
        return mMode == Mode.SINGLE_IMG ? 1 : mMaxCount;
    }
}
