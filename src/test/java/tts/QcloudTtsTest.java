/*
 * Builds one of each TTS protobuf message, serialises it with toByteArray and parses it back,
 * checking that the parsed message equals the original field by field.
 */
package tts;

import com.google.protobuf.ByteString;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Builds, serialises and parses back the TTS messages.
 */
public class QcloudTtsTest {

    @Test
    public void roundTrip() throws Exception {
        QcloudTts.TTsRequest request = QcloudTts.TTsRequest.newBuilder().setText("hello").setVolume(0.5).setSpeed(-1)
                .setTaskId("t1").setModelType(1).setVoiceType(2).setAppid(-3).setProjectid(4).setClientIp("127.0.0.1")
                .setPrimaryLanguage(5).setRequestType(6).setSampleRate(16000).build();
        // Negative values such as speed -1 and appid -3 must survive the wire round trip.
        assertEquals(request, QcloudTts.TTsRequest.parseFrom(request.toByteArray()));

        QcloudTts.TTsReply reply = QcloudTts.TTsReply.newBuilder().setCode(7).setAudio("pcm").build();
        assertEquals(reply, QcloudTts.TTsReply.parseFrom(reply.toByteArray()));

        QcloudTts.TTsStreamReply stream = QcloudTts.TTsStreamReply.newBuilder().setOutSeq(1).setPcmSampleRate(-1)
                .setPcmSampleChannels(1).setCode(0).setBitRate(64)
                .addVoiceData(QcloudTts.voice_item.newBuilder().setInnerSeq(1).setVoice(ByteString.copyFromUtf8("ab")))
                .addVoiceData(QcloudTts.voice_item.newBuilder().setInnerSeq(2).setVoice(ByteString.copyFrom(new byte[]{0, 1})))
                .build();
        // The two repeated voice_item entries, one of them raw bytes 0 and 1, must come back in
        // order with their bytes intact.
        QcloudTts.TTsStreamReply back = QcloudTts.TTsStreamReply.parseFrom(stream.toByteArray());
        assertEquals(stream, back);
        assertEquals(2, back.getVoiceDataCount());
        assertEquals("ab", back.getVoiceData(0).getVoice().toStringUtf8());
        assertEquals(-1, back.getPcmSampleRate());
    }
}
