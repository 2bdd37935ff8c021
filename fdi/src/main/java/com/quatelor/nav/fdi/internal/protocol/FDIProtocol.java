/*
 * Builds the encode and decode pipelines for the FDI wire format and holds the single
 * EncryptionState that both use. Outgoing messages pass through a little-endian byte-order stage,
 * then through a switch that picks an encoder by the message's class. Incoming bytes pass through
 * a header/footer token stage and the byte-order stage. A one-byte encryption-type switch then
 * sends them either to the plain decoders or to a decrypting switch that leads to the data
 * decoders. Because setSharedKey updates the shared state, pipelines that are already built see
 * the new key.
 */
package com.quatelor.nav.fdi.internal.protocol;

import com.quatelor.comm.codec.Decoder;
import com.quatelor.comm.codec.Encoder;
import com.quatelor.comm.codec.SwitchDecoder;
import com.quatelor.comm.codec.SwitchEncoder;
import com.quatelor.comm.codec.bytebuffer.ByteOrderDecoder;
import com.quatelor.comm.codec.bytebuffer.ByteOrderEncoder;
import com.quatelor.comm.codec.bytebuffer.EnclosingTokenDecoder;
import com.quatelor.nav.fdi.internal.protocol.msg.CommandedVelocityMsg;
import com.quatelor.nav.fdi.internal.protocol.msg.DiffieHellmanMsg;
import com.quatelor.nav.fdi.internal.protocol.msg.KeepAliveMsg;
import com.quatelor.nav.fdi.internal.protocol.msg.LaserScanMsg;
import com.quatelor.nav.fdi.internal.protocol.msg.LocalizerPoseMsg;
import com.quatelor.nav.fdi.internal.protocol.msg.MsgType;
import com.quatelor.nav.fdi.internal.protocol.msg.OdometryMsg;
import com.quatelor.nav.fdi.internal.protocol.msg.RequestRobotConfigMsg;
import com.quatelor.nav.fdi.internal.protocol.msg.RobotConfigMsg;
import com.quatelor.nav.fdi.internal.protocol.msg.SubscribeDataMsg;
import com.quatelor.nav.fdi.internal.protocol.msg.SubscribeLaserMsg;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FDIProtocol
{

    /**
     * One instance is passed to every encoder and to the decrypting switch, so replacing it would
     * disconnect pipelines already handed out.
     */
    private EncryptionState _encryptionState;

    /**
     * Both the encode and decode chains use this order, so both ends of a link must agree on
     * little-endian.
     */
    private static ByteOrder BYTE_ORDER = ByteOrder.LITTLE_ENDIAN;

    public FDIProtocol()
    {
        _encryptionState = new EncryptionState();
    }

    public Encoder<Object, ByteBuffer> getEncoder()
    {
        // Each call builds a fresh chain of encoder objects, but all of them read the same
        // _encryptionState.
        return new ByteOrderEncoder(BYTE_ORDER).concat(new SwitchEncoder()
            .addEncoder(SubscribeDataMsg.class, new SubscribeDataMsgEncoder(_encryptionState))
            .addEncoder(SubscribeLaserMsg.class, new SubscribeLaserMsgEncoder(_encryptionState))
            .addEncoder(CommandedVelocityMsg.class, new CommandedVelocityMsgEncoder(_encryptionState))
            .addEncoder(LaserScanMsg.class, new LaserScanMsgEncoder(_encryptionState))
            .addEncoder(RequestRobotConfigMsg.class, new RequestRobotConfigMsgEncoder(_encryptionState))
            .addEncoder(RobotConfigMsg.class, new RobotConfigMsgEncoder(_encryptionState))
            .addEncoder(LocalizerPoseMsg.class, new LocalizerPoseMsgEncoder(_encryptionState))
            .addEncoder(OdometryMsg.class, new OdometryMsgEncoder(_encryptionState))
            .addEncoder(DiffieHellmanMsg.class, new DiffieHellmanMsgEncoder(_encryptionState))
            .addEncoder(KeepAliveMsg.class, new KeepAliveMsgEncoder(_encryptionState)));
    }

    public Decoder<ByteBuffer, Object> getDecoder()
    {
        // Stage order matters: frames are first delimited by the header and footer tokens, byte
        // order is set next, and only then is the first payload byte read as the encryption type.
        return new EnclosingTokenDecoder(MsgConstants.HEADER, MsgConstants.FOOTER)
            .concat(new ByteOrderDecoder(BYTE_ORDER)).concat(getMsgEncryptionTypeSwitchDecoder());
    }

    private Decoder<ByteBuffer, Object> getMsgEncryptionTypeSwitchDecoder()
    {
        // Only PLAIN and ENCRYPTED are registered here; UNKNOWN, which fromId returns for any
        // other byte, has no decoder.
        return new SwitchDecoder(new MsgEncryptionTypeDecoderSwitch())
            .addDecoder(MsgEncryptionType.PLAIN, getMsgTypeSwitchDecoderPlain())
            .addDecoder(MsgEncryptionType.ENCRYPTED, getMsgTypeSwitchDecoderEncrypted());
    }

    private Decoder<ByteBuffer, Object> getMsgTypeSwitchDecoderEncrypted()
    {
        // Data messages are decoded only after decryption, and the type byte comes from the
        // decrypted buffer, so these decoders need no key themselves.
        return new SwitchDecoder(new MsgDecryptorPlainTypeDecoderSwitch(_encryptionState))
            .addDecoder(MsgType.SUBSCRIBE_DATA, new SubscribeDataMsgDecoder())
            .addDecoder(MsgType.SUBSCRIBE_LASER, new SubscribeLaserMsgDecoder())
            .addDecoder(MsgType.DATA_CMD_VELOCITY, new CommandedVelocityMsgDecoder())
            .addDecoder(MsgType.DATA_LASER, new LaserScanMsgDecoder())
            .addDecoder(MsgType.REQUEST_CONFIG, new RequestRobotConfigMsgDecoder())
            .addDecoder(MsgType.DATA_LASER_CONFIG, new RobotConfigMsgDecoder())
            .addDecoder(MsgType.DATA_LOCALIZER_POSE, new LocalizerPoseMsgDecoder())
            .addDecoder(MsgType.DATA_ODOMETRY, new OdometryMsgDecoder());
    }

    private Decoder<ByteBuffer, Object> getMsgTypeSwitchDecoderPlain()
    {
        // Only keep-alive and Diffie-Hellman messages are accepted unencrypted, so the key
        // exchange can run before a shared key exists.
        return new SwitchDecoder(new MsgTypeDecoderSwitch())
            .addDecoder(MsgType.KEEP_ALIVE, new KeepAliveMsgDecoder())
            .addDecoder(MsgType.DIFFIE_HELLMAN_REQUEST, new DiffieHellmanMsgDecoder());
    }

    public void setSharedKey(byte[] sharedKey)
    {
        _encryptionState.setSharedKey(sharedKey);
    }

}
