package shareinfo;

/**
 * A WeChat share: the same web card as a QQ share (title, description, url and an image, which is a
 * URL or the path of a local poster).
 */
public class WechatShareInfo extends QqShareInfo {
}
