package com.brisalia.wdty.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import rx.Observable;

public class RxBusTest {
    @Test
    public void postReachesEachListenerOfTheTagUntilUnregistered() {
        RxBus bus = RxBus.getInstance();
        final List<String> got = new ArrayList<>();
        Observable<String> first = bus.listen("TEST_TAG");
        Observable<String> second = bus.listen("TEST_TAG");
        first.subscribe(s -> got.add("1:" + s));
        second.subscribe(s -> got.add("2:" + s));
        bus.post("OTHER_TAG", "x");
        bus.post("TEST_TAG", "a");
        bus.unregister("TEST_TAG", first);
        bus.post("TEST_TAG", "b");
        bus.unregister("TEST_TAG", second);
        bus.post("TEST_TAG", "c");
        assertEquals("[1:a, 2:a, 2:b]", got.toString());
    }
}
