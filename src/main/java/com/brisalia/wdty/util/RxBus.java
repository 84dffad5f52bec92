/*
 * Acts as a process-wide event bus. Each listen call creates a subject and records it under the
 * given tag, post pushes a value into every subject recorded for that tag, and unregister drops
 * one subject and forgets the tag once none remain. One lazily created singleton holds the tag
 * map, so all callers share its state.
 */
package com.brisalia.wdty.util;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 *  RxJava来通讯
 */

public class RxBus {
    /**
     * Maps each tag to its list of subjects, one per listen call. A tag is only present while its
     * list is non-empty after an unregister.
     */
    private ConcurrentMap<Object, List<Subject>> observers = new ConcurrentHashMap<>();

    private static volatile RxBus instance;

    private RxBus() {
    }

    /**
     * Double-checked locking. The volatile field makes sure the second null check and other
     * threads see a fully built instance.
     */
    public static RxBus getInstance() {
        if(instance == null) {
            synchronized(RxBus.class) {
                if(instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public <T> Observable<T> listen(@NonNull Object tag) {
        List<Subject> list;
        if((list = observers.get(tag)) == null) {
            list = new ArrayList<>();
            observers.put(tag,list);
        }
        PublishSubject<T> subject;
        // Each listener gets its own PublishSubject, which delivers only the items posted after it
        // is subscribed.
        list.add(subject = PublishSubject.create());
        return subject;
    }

    public void unregister(@NonNull Object tag, @NonNull Observable observable) {
        List<Subject> list;
        if((list = observers.get(tag)) != null) {

            // Removal uses equality, so the caller must pass the exact Observable returned by
            // listen. Any other observable leaves the list unchanged.
            list.remove(observable);
            if(list.isEmpty()) {

                observers.remove(tag);
            }
        }
    }

    public void post(@NonNull Object tag, @NonNull Object content) {
        List<Subject> subjects;
        if((subjects = observers.get(tag)) != null && !subjects.isEmpty()) {
            for(Subject subject:subjects){
                // onNext runs synchronously on the posting thread, so subscribers run before post
                // returns unless they switch threads themselves.
                subject.onNext(content);
            }
        }
    }
}
