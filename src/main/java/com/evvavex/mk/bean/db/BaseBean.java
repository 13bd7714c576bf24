/*
 * Fieldless Serializable base extended by the chapter and search-result beans.
 */
package com.evvavex.mk.bean.db;

import java.io.Serializable;

public class BaseBean implements Serializable {

    public BaseBean() {

    }

}
