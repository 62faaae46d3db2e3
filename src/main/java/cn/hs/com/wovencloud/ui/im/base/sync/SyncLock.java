/*
 * Has no state or methods, and its private constructor means nothing can create one.
 */
package cn.hs.com.wovencloud.ui.im.base.sync;

/**
 * 只用作同步锁的类（synchronized (SyncLock.class)）
 */
public final class SyncLock {

    private SyncLock() {
    }
}
