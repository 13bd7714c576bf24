package com.solritec.common.client.bean;

/**
 * Answer of the update check. The screens only test that it is present.
 */
public class UpdateInfoEntity {
}
