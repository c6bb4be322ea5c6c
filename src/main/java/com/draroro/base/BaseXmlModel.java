package com.draroro.base;

import android.databinding.BaseObservable;

/**
 * Base of the xml models: observable holders of the fields a layout binds.
 */
public class BaseXmlModel extends BaseObservable {
}
