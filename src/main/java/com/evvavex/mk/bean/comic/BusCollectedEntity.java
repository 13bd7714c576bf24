package com.evvavex.mk.bean.comic;

//收藏接受
public class BusCollectedEntity {
}
