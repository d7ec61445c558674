package com.renlanor.inc;

/**
 * Base of NewPostActivity: the same progress dialog as BaseActivity.
 */
public class BaseActivity1 extends BaseActivity {
}
