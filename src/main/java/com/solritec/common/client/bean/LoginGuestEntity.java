package com.solritec.common.client.bean;

/**
 * Guest login record, kept as JSON in the preferences. No screen reads its fields yet.
 */
public class LoginGuestEntity {
}
