package com.dallato.miloc.core.model;

/**
 * PIN方位データインターフェース
 */
public interface IPinCompass extends ICompassData {

    /**
     * PIN IDを取得する
     *
     * @return PIN ID
     */
    public abstract String getPinId();
}
