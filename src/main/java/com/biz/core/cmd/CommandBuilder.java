/*
 * Converts commands to XML with XMLBuilder and parses them back with an XmlPullParser. Building
 * goes top down: buildCommandsXML writes the commands root and imports each Command's element, the
 * command builder adds attributes and a type element, and buildPayLoad fills the payload from the
 * payload bean's properties, with buildXMLFromBean serializing beans marked XmlAutoWired. Parsing
 * mirrors this: parseCommands hands each command element to parseCommand, which reads attributes
 * through processAttr, text through processText and payload children through processPayload. Each
 * parse helper expects the parser on its own start tag and returns after consuming the matching
 * end tag, so callers can keep looping.
 */
package com.biz.core.cmd;

import com.biz.core.cmd.annotation.XmlAutoWired;
import com.biz.core.utils.ConvertUtils;
import com.biz.core.utils.Logger;
import com.biz.core.utils.PropertyUtils;
import com.biz.sq.bean.UserAccount;
import com.jamesmurty.utils.XMLBuilder;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 根据指令序列生成xml
 */
public class CommandBuilder {
    private static final String MSG_UNEXPECTED_EXCEPTION = "Unexpected exception";
    private static Logger logger = Logger.getLogger(CommandBuilder.class.getSimpleName());

    /**
     * Renames attribute names to bean property names while parsing the commands root; ver becomes
     * version, and other names pass through unchanged.
     */
    private static Map<String, String> commandsAttrMap = new HashMap<String, String>();
    
    static {
        commandsAttrMap.put("ver", "version");
    }
    
    /**
     * Appends an action element holding the constant's name, then a sibling param element whose
     * form depends on the parameter: empty for null, child elements for an XMLBuilder, an escaped
     * XML string for an XmlAutoWired bean, or toString text otherwise.
     */
    private static XMLBuilder fillRequestXML(XMLBuilder xb, ActionType action, Object param) {

        xb.e(CommandsSchema.ELEM_ACTION).text(action.name());
        try {
            if (param == null) {
                xb.e(CommandsSchema.ELEM_PARAM);
            } else if (param instanceof XMLBuilder) {
                xb.e(CommandsSchema.ELEM_PARAM).importXMLBuilder((XMLBuilder)param);
            } else if (param.getClass().isAnnotationPresent(XmlAutoWired.class)) {
                // The bean becomes a contents tree serialized to a string and stored as text, so
                // its markup is escaped rather than nested.
                xb.e(CommandsSchema.ELEM_PARAM).t(buildXMLFromBean(param, "contents").asString());
            } else {
                xb.e(CommandsSchema.ELEM_PARAM).t(param.toString());
            }
        } catch (TransformerException e) {
            // The param element is created before asString runs, so on failure it stays in the
            // tree without text.
            logger.w(MSG_UNEXPECTED_EXCEPTION, e);
        }
        return xb;
    }

    /**
     * Response counterpart of fillRequestXML: responseTo and result are written as decimal text,
     * then extra follows the same four-way choice as param.
     */
    private static XMLBuilder fillResponseXML(XMLBuilder xb, Long responseTo, int result, Object extra) {
        xb.e(CommandsSchema.ELEM_RESPONSETO).text(Long.toString(responseTo));
        xb.e(CommandsSchema.ELEM_RESULT).text(Integer.toString(result));
        try {
            if (extra == null) {
                xb.e(CommandsSchema.ELEM_EXTRA);
            } else if (extra instanceof XMLBuilder) {
                xb.e(CommandsSchema.ELEM_EXTRA).importXMLBuilder((XMLBuilder)extra);
            } else if (extra.getClass().isAnnotationPresent(XmlAutoWired.class)) {
                xb.e(CommandsSchema.ELEM_EXTRA).t(buildXMLFromBean(extra, "contents").asString());
            } else {
                xb.e(CommandsSchema.ELEM_EXTRA).text(extra.toString());
            }
        } catch (TransformerException e) {
            logger.w(MSG_UNEXPECTED_EXCEPTION, e);
        }
        return xb;
    }

    /**
     * Builds a standalone payload element by reading the bean's properties by name: action and
     * extra for a request, responseTo, result and extra for a response; for poll the element stays
     * empty. For example, a request bean with action login and null extra gives a payload holding
     * action text login and an empty param. Returns null when no parser can be configured.
     */
    public static XMLBuilder buildPayLoad(CommandType cmdType, Object payload) {
        XMLBuilder xb = null;
        try {
            xb = XMLBuilder.create(CommandsSchema.ELEM_PAYLOAD);
            if (cmdType == CommandType.request) {
                xb = fillRequestXML(
                                xb,
                                (ActionType)PropertyUtils.getPropertySafely(payload, CommandsSchema.ELEM_ACTION),
                                PropertyUtils.getPropertySafely(payload, "extra"));
            } else if (cmdType == CommandType.response) {
                xb = fillResponseXML(
                                xb,
                                (Long)PropertyUtils.getPropertySafely(payload, "responseTo"),
                                (Integer)PropertyUtils.getPropertySafely(payload, "result"),
                                PropertyUtils.getPropertySafely(payload, "extra"));
            }

        } catch (ParserConfigurationException e) {
            logger.w(MSG_UNEXPECTED_EXCEPTION, e);
            xb = null;
        }
        return xb;
    }

    /**
     * Writes each property of bean as a child of a new root element: null gives an empty element,
     * an XmlAutoWired value recurses with the property name as its root, and anything else becomes
     * toString text. A bean with name a and a wired address whose city is x yields contents
     * holding name a and an address element holding city x.
     */
    public static XMLBuilder buildXMLFromBean(Object bean, String root) {
        XMLBuilder xb = null;

        // Property order in the output follows the order of PropertyUtils' iterator.
        Iterator<String> ii = PropertyUtils.getProperties(bean);
        try {
            xb = XMLBuilder.create(root);
            while (ii.hasNext()) {
                String property = ii.next();
                Object value = PropertyUtils.getPropertySafely(bean, property);
                if (value == null) {
                    xb.e(property);
                } else if (value.getClass().isAnnotationPresent(XmlAutoWired.class)) {
                    xb.importXMLBuilder(buildXMLFromBean(value, property));
                } else {
                    xb.e(property).text(value.toString());
                }
            }
        } catch (ParserConfigurationException e) {
            logger.w(MSG_UNEXPECTED_EXCEPTION, e);
            // The partial tree is dropped and null is returned.
            xb = null;
        } catch (FactoryConfigurationError e) {
            logger.w(MSG_UNEXPECTED_EXCEPTION, e);
            xb = null;
        }

        return xb;
    }

    private static XMLBuilder buildCommandXML(CommandType cmdType, PriorityType priority, int flags, Long seq,
                    Object payload, long ts, String uid) {
        XMLBuilder xb = null;
        try {
            xb = XMLBuilder.create(CommandsSchema.ELEM_COMMAND);
            xb.a("priority", priority.name());
            // Flags appear as 0x-prefixed hex only when non-zero, so FLAG_CROSS_SESSION alone
            // gives 0x10000.
            if (flags != 0) {
                xb.a("flags", "0x" + Integer.toHexString(flags));
            }

            if (seq != null)
                xb.a("seq", Long.toString(seq));
            // ts and uid are written together only for a positive ts; a null uid is written as the
            // text null.
            if (ts > 0) {
                xb.a("ts", "" + ts);
                xb.a("uid", "" + uid);
            }

            xb.e(CommandsSchema.ELEM_TYPE).text(cmdType.name());

            // A BaseCommandPayload gets a structured payload; any other object becomes toString
            // text, and null becomes an empty payload element.
            if (payload instanceof BaseCommandPayload) {
                xb.importXMLBuilder(buildPayLoad(cmdType, payload));
            } else {
                xb.e(CommandsSchema.ELEM_PAYLOAD).t(payload != null ? payload.toString() : "");
            }
        } catch (ParserConfigurationException e) {
            logger.w(MSG_UNEXPECTED_EXCEPTION, e);
        }

        return xb;
    }

    /**
     * Passes zero flags, so the element it builds carries no flags attribute;
     * Command.getXMLBuilder goes through this overload.
     */
    public static XMLBuilder buildCommandXML(CommandType cmdType, PriorityType priority, Long seq, Object payload,
                    long ts, String uid) {
        return buildCommandXML(cmdType, priority, 0, seq, payload, ts, uid);
    }

    /**
     * Unlike the public six-argument overload, this one keeps the command's own flags.
     */
    public static XMLBuilder buildCommandXML(Command cmd) {

        return buildCommandXML(cmd.getCmdType(), cmd.getPriority(), cmd.getFlags(), cmd.getSeq(), cmd.getPayload(),
                        cmd.ts, cmd.uid);
    }

    /**
     * Wraps the commands in one root carrying ver 1, count equal to the list size, and user name
     * and ticket when a user is given; each command element is imported in list order, so an empty
     * list gives count 0 and no children.
     */
    public static XMLBuilder buildCommandsXML(UserAccount user, List<Command> commands) {
        XMLBuilder xb = null;
        try {
            xb = XMLBuilder.create(CommandsSchema.ELEM_COMMANDS);
        } catch (ParserConfigurationException e) {
        }

        xb.a("ver", Integer.toString(1));
        xb.a("count", Integer.toString(commands.size()));
        if (user != null) {
            xb.a("user", user.getUserName());
            xb.a("ticket", user.getTicket());
        }
        for (Command cmd : commands) {
            xb.importXMLBuilder(cmd.getXMLBuilder());
        }

        return xb;
    }

    /**
     * Reads a commands root into the given Commands bean or a new one and returns once the root's
     * end tag is reached. The parser must already be on the commands start tag, as buildSimpleXpp
     * leaves it.
     */
    public static Object parseCommands(XmlPullParser xpp, Object bean) throws XmlPullParserException, IOException {
        xpp.require(XmlPullParser.START_TAG, null, CommandsSchema.ELEM_COMMANDS);

        Commands theCmds = null;
        if (bean != null)
            theCmds = (Commands)bean;
        else
            theCmds = new Commands();
        // Starts from the current event instead of calling next, so the root's own attributes are
        // read on the first pass.
        for (int eventType = xpp.getEventType(); true; eventType = xpp.next()) {
            if (eventType == XmlPullParser.START_TAG) {
                if (xpp.getName().equals(CommandsSchema.ELEM_COMMANDS)) {
                    processAttr(xpp, theCmds, CommandsSchema.ELEM_COMMANDS, commandsAttrMap);
                } else if (xpp.getName().equals(CommandsSchema.ELEM_COMMAND)) {
                    // parseCommand consumes everything up to and including the command end tag, so
                    // this loop resumes after it.
                    Command cmd = (Command)parseCommand(xpp, null);
                    List<Command> commands = theCmds.getCommands();
                    // The list is created lazily, so a bean that already holds commands is
                    // appended to rather than replaced.
                    if (commands == null) {
                        commands = new ArrayList<Command>();
                        theCmds.setCommands(commands);
                    }
                    commands.add(cmd);
                }
            } else if (eventType == XmlPullParser.END_TAG) {
                if (xpp.getName().equals(CommandsSchema.ELEM_COMMANDS)) {
                    logger.d("commands parsed okay with " + theCmds.getCount());
                    return theCmds;
                }
            }
        }
    }

    /**
     * Fills the given Command, or a new one, from a command element: attributes via processAttr,
     * the type text, and the payload children into a fresh BaseCommandPayload; other child
     * elements are skipped by name. Returns at the command end tag.
     */
    public static Object parseCommand(XmlPullParser xpp, Object bean) throws XmlPullParserException, IOException {
        xpp.require(XmlPullParser.START_TAG, null, CommandsSchema.ELEM_COMMAND);
        Command theCmd = null;
        if (bean != null)
            theCmd = (Command)bean;
        else
            theCmd = new Command();
        for (int eventType = xpp.getEventType(); true; eventType = xpp.next()) {

            if (eventType == XmlPullParser.START_TAG) {
                String name = xpp.getName();
                if (name.equals(CommandsSchema.ELEM_COMMAND)) {

                    // No rename map here, so attributes such as priority, seq, ts, uid and flags
                    // land on Command properties of the same name when PropertyUtils reports a
                    // type for them.
                    processAttr(xpp, theCmd, CommandsSchema.ELEM_COMMAND, null);
                } else if (name.equals(CommandsSchema.ELEM_TYPE)) {

                    // The text is trimmed before valueOf, so surrounding whitespace is tolerated;
                    // a name outside CommandType throws IllegalArgumentException.
                    theCmd.setCmdType(CommandType.valueOf(processText(xpp, CommandsSchema.ELEM_TYPE).trim()));
                } else if (name.equals(CommandsSchema.ELEM_PAYLOAD)) {

                    // Every payload, whatever the command type, is parsed into a
                    // BaseCommandPayload.
                    BaseCommandPayload payload = new BaseCommandPayload();
                    processPayload(xpp, payload);
                    theCmd.setPayload(payload);
                }

            } else if (eventType == XmlPullParser.END_TAG) {
                String name = xpp.getName();
                if (name.equals(CommandsSchema.ELEM_COMMAND)) {
                    logger.d("command parsed: " + theCmd);
                    return theCmd;
                }
            }
        }
    }

    /**
     * Parses one standalone command document held in a string.
     */
    public static Object parseCommand(String xml, Object bean) throws XmlPullParserException, IOException {
        XmlPullParser xpp = buildSimpleXpp(xml);
        return parseCommand(xpp, bean);
    }

    public static Object parseCommands(String xml, Object bean) throws XmlPullParserException, IOException {
        XmlPullParser xpp = buildSimpleXpp(xml);
        return parseCommands(xpp, bean);
    }

    private static XmlPullParser buildSimpleXpp(String xml) throws XmlPullParserException, IOException {
        XmlPullParserFactory xppf = XmlPullParserFactory.newInstance();
        xppf.setNamespaceAware(false);
        xppf.setValidating(false);
        XmlPullParser xpp = xppf.newPullParser();
        xpp.setInput(new StringReader(xml));
        // Moves from START_DOCUMENT to the first start tag, which the require checks in
        // parseCommand and parseCommands expect.
        xpp.nextTag();
        return xpp;
    }

    /**
     * Copies recognised payload children into bean properties until the payload end tag. Both
     * param and extra land in the extra property, matching buildPayLoad, which reads extra for
     * requests and responses alike; responseTo becomes a Long, result and resultPush Integers, and
     * action an ActionType.
     */
    private static void processPayload(XmlPullParser xpp, Object bean) throws XmlPullParserException, IOException {
        xpp.require(XmlPullParser.START_TAG, null, CommandsSchema.ELEM_PAYLOAD);
        while (true) {
            int eventType = xpp.next();
            if (eventType == XmlPullParser.END_TAG) {
                if (xpp.getName().equals(CommandsSchema.ELEM_PAYLOAD)) {
                    return;
                }
            } else if (eventType == XmlPullParser.START_TAG) {
                String name = xpp.getName();
                if (CommandsSchema.ELEM_ACTION.equals(name)) {
                    // valueOf receives the untrimmed text, so whitespace around the action name
                    // throws IllegalArgumentException.
                    PropertyUtils.setPropertySafely(bean, CommandsSchema.ELEM_ACTION,
                                    ActionType.valueOf(processText(xpp, CommandsSchema.ELEM_ACTION)));
                } else if (CommandsSchema.ELEM_PARAM.equals(name)) {
                    PropertyUtils.setPropertySafely(bean, CommandsSchema.ELEM_EXTRA,
                                    processText(xpp, CommandsSchema.ELEM_PARAM));
                } else if (CommandsSchema.ELEM_RESPONSETO.equals(name)) {
                    PropertyUtils.setPropertySafely(bean, CommandsSchema.ELEM_RESPONSETO,
                                    ConvertUtils.to(Long.class, processText(xpp, CommandsSchema.ELEM_RESPONSETO)));
                } else if (CommandsSchema.ELEM_RESULT.equals(name)) {
                    PropertyUtils.setPropertySafely(bean, CommandsSchema.ELEM_RESULT,
                                    ConvertUtils.toInteger(processText(xpp, CommandsSchema.ELEM_RESULT)));
                } else if (CommandsSchema.ELEM_RESULT_PUSH.equals(name)) {
                    PropertyUtils.setPropertySafely(bean, CommandsSchema.ELEM_RESULT_PUSH,
                                    ConvertUtils.toInteger(processText(xpp, CommandsSchema.ELEM_RESULT_PUSH)));
                } else if (CommandsSchema.ELEM_EXTRA.equals(name)) {
                    PropertyUtils.setPropertySafely(bean, CommandsSchema.ELEM_EXTRA,
                                    processText(xpp, CommandsSchema.ELEM_EXTRA));
                }
            }
        }
    }

    /**
     * Returns all text inside the element, nested elements' text included, and leaves the parser
     * on the element's end tag. For a param holding a, then b containing c, then d, the result is
     * acd; for a param nested in a param around x, the inner end tag drops nestLevel from 2 to 1
     * and the outer one returns x.
     */
    private static String processText(XmlPullParser xpp, String tagName) throws XmlPullParserException, IOException {
        xpp.require(XmlPullParser.START_TAG, null, tagName);
        StringBuffer text = new StringBuffer();
        int nestLevel = 1;
        while (true) {
            int eventType = xpp.next();
            if (eventType == XmlPullParser.END_TAG) {
                if (xpp.getName().equals(tagName) && nestLevel <= 1) {
                    return text.toString();
                }
                nestLevel--;
            } else if (eventType == XmlPullParser.TEXT) {
                text.append(xpp.getText());
                continue;
            } else if (eventType == XmlPullParser.START_TAG)
                nestLevel++;
        }
    }

    /**
     * Sets bean properties from the current start tag's attributes, renaming through propMap where
     * it has an entry and skipping names for which PropertyUtils finds no property type; each
     * value is converted to that type by ConvertUtils.
     */
    private static void processAttr(XmlPullParser xpp, Object bean, String elem, Map<String, String> propMap)
                    throws XmlPullParserException, IOException {
        xpp.require(XmlPullParser.START_TAG, null, elem);

        // Attributes are visited last to first, so if ver and version both appear on the commands
        // root, both set version and the one earlier in the document wins.
        for (int i = xpp.getAttributeCount(); --i >= 0;) {
            String name = xpp.getAttributeName(i);
            if (propMap != null && propMap.get(name) != null)
                name = propMap.get(name);
            Class<?> cls = PropertyUtils.getPropertyType(bean, name);
            if (cls == null)
                continue; // ignore unknown property...

            PropertyUtils.setPropertySafely(bean, name, ConvertUtils.to(cls, xpp.getAttributeValue(i)));
        }
    }
}
