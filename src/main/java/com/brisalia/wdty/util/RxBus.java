package com.brisalia.wdty.util;

import android.support.annotation.x;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import rx.bg;
import rx.h.e;
import rx.h.o;

/**
 *  RxJava来通讯
 */

public class RxBus {
    private ConcurrentMap<Object, List<o>> observers = new ConcurrentHashMap<>();

    private static volatile RxBus instance;

    private RxBus() {
    }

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

    /**
     * Each call creates and returns a new subject under the tag; unregister must be given that
     * same object to remove it.
     */
    public <T> bg<T> listen(@x Object tag) {
        List<o> list;
        // The get-then-put is not atomic and the lists are plain ArrayLists, so concurrent listen
        // calls on one tag can lose a subscriber.
        if((list = observers.get(tag)) == null) {
            list = new ArrayList<>();
            observers.put(tag,list);
        }
        e<T> subject;
        list.add(subject = e.ــ());
        return subject;
    }

    public void unregister(@x Object tag, @x bg cls) {
        List<o> list;
        if((list = observers.get(tag)) != null) {

            list.remove(cls);
            // The tag's entry is dropped once its last subject is removed, so post on it then does
            // nothing.
            if(list.isEmpty()) {

                observers.remove(tag);
            }
        }
    }

    public void post(@x Object tag, @x Object content) {
        List<o> subjects;
        if((subjects = observers.get(tag)) != null && !subjects.isEmpty()) {
            // Content goes to every subject listening on the tag, in registration order, on the
            // posting thread.
            for(o subject:subjects){
                subject.onNext(content);
            }
        }
    }
}
