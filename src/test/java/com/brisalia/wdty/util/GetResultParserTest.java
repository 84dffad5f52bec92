package com.brisalia.wdty.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GetResultParserTest {
    @Test
    public void badJsonBecomesTheLoadFailedCode() {
        assertEquals("105020", GetResultParser.parseGetResult("<html>").getCode());
        assertEquals("200", GetResultParser.parseGetResult("{\"code\":\"200\",\"data\":[]}").getCode());
    }
}
