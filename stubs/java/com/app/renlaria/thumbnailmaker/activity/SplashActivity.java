package com.app.renlaria.thumbnailmaker.activity;
/* LOCAL SCRATCH ONLY - not committed */
public class SplashActivity { public static String apiToken() { return "null"; } }
