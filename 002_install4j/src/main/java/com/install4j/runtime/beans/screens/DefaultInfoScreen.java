package com.install4j.runtime.beans.screens;

import com.install4j.api.screens.Screen;

public class DefaultInfoScreen implements Screen {
}
