package com.brirelia.fangwa.lib.mp3recorder;

/**
 * Posted on EventBus when the microphone can't be opened (the record permission is missing).
 */
public class AudioNoPermissionEvent {
}
