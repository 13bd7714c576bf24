package com.evvavex.mk.bean.comic;

/**
 * Answer of the recharge goods list. No screen reads it, so it has no members yet.
 */
public class RechargeEntity {
}
