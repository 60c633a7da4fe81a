/*
 * Callbacks a chat input reports to its host: voice recording start, cancel, too short, level and
 * finished file with length, plus text, file and image sends.
 */
package com.altenex.dggim.kit;

import com.altenex.album.entity.LocalMedia;

import java.io.File;
import java.util.List;

public interface ChatCallBack {

    void tooShort();

    void startSendVoice();

    void sendVoiceMessage(String path);

    void endSendVoice(File file, int length);

    void cancel();

    void showDb(double db);

    void sendFileMessage(String filePath);

    void sendTextMessage(String text);

    void sendImageMessage(List<LocalMedia> selectList);
}
