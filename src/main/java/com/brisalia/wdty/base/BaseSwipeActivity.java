package com.brisalia.wdty.base;

/**
 * Base of the secondary screens, which are pushed over the main one; they behave as BaseActivity.
 */
public abstract class BaseSwipeActivity extends BaseActivity {
}
