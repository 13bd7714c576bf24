package com.evvavex.mk.bean.api;

/**
 * Young-mode password request. Nothing in the app builds one yet, so it carries only the base fields.
 */
public class YoungPassRequest extends RequestBase {
}
