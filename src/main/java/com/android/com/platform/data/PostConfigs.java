package com.android.com.platform.data;

import java.util.HashMap;

// ad post name (AdConstants.POST_*) to its config
public class PostConfigs extends HashMap<String, PostConfig> {
}
