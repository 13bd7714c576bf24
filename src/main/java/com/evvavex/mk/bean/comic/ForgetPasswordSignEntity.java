/*
 * Holds one sign string, null until set or parsed.
 */
package com.evvavex.mk.bean.comic;

/**
 * 找回密码接口返回的数据
 */
public class ForgetPasswordSignEntity {
    String sign;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
