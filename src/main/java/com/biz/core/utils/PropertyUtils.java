/*
 * Reads and writes JavaBean-style properties of any object through reflection, looking them up by
 * name without regard to case. The first access for a class scans its public instance methods once
 * and builds a map from lowercase property name to a descriptor holding the getter, the setter and
 * the type. That map is cached per class and shared by every later get, set, listing and type
 * query. Callers may go through the throwing get and set methods, or through the "Safely" wrappers
 * that return null or false instead.
 */
package com.biz.core.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PropertyUtils {

  /**
   * Fixed locale for lowercasing, so key building and lookups give the same result whatever the
   * JVM default locale is, for example under Turkish dotted-i rules.
   */
  private static Locale defaultLocale = Locale.ENGLISH;

  private static Logger logger = Logger.getLogger(PropertyUtils.class.getSimpleName());

  /**
   * Per-class cache of parsed descriptors. A ConcurrentHashMap lets readers skip the lock once a
   * class is cached.
   */
  private static Map<Class<?>, Map<String, PropertyDescriptor>> beanPropertiesMap =
      new ConcurrentHashMap<Class<?>, Map<String, PropertyDescriptor>>();

  /**
   * Parses outside the lock, then checks again inside it, so only the first map stored for a class
   * is kept and every caller shares it. Two threads may both parse the same class, and the loser's
   * map is thrown away.
   */
  private static Map<String, PropertyDescriptor> initAndGetBeanPropsMap(Object bean) {

    Class<?> beanClass = bean.getClass();
    Map<String, PropertyDescriptor> propsMap = beanPropertiesMap.get(beanClass);
    if (propsMap == null) {
      Map<String, PropertyDescriptor> tmpPropsMap = parseProperties(bean);
      synchronized (beanPropertiesMap) {
        propsMap = beanPropertiesMap.get(beanClass);
        if (propsMap == null) {
          beanPropertiesMap.put(beanClass, tmpPropsMap);
          propsMap = tmpPropsMap;
        }
      }
    }
    return propsMap;
  }

  public static Object getProperty(Object bean, String property)
      throws IllegalArgumentException, IllegalAccessException, InvocationTargetException,
      NoSuchMethodException {

    Map<String, PropertyDescriptor> propsMap = initAndGetBeanPropsMap(bean);

    // Keys are stored in lowercase, so "FirstName", "firstName" and "firstname" all reach the
    // descriptor built from getFirstName.
    PropertyDescriptor pd = propsMap.get(property.toLowerCase(defaultLocale));

    if (pd == null) {
      final String detailedErrorMsg =
          "No property found for " + property + " in class: " + bean.getClass();
      logger.e(detailedErrorMsg);
      throw new NoSuchMethodException(detailedErrorMsg);
    } else {

      Method method = pd.getGetter();

      // write-only properties have no getter
      if (method == null) {
        final String detailedErrorMsg =
            "No proper getter found for " + property + " in class: " + bean.getClass();
        logger.e(detailedErrorMsg);
        throw new NoSuchMethodException(detailedErrorMsg);
      }

      logger.v("Property method " + method.toGenericString() + " found for " + property);

      // The flag lets the finally block log a failed invoke while the exception still propagates
      // unchanged. A primitive result comes back boxed from Method.invoke.
      boolean invokeSucc = false;

      try {
        final Object ret;
        ret = method.invoke(bean);
        invokeSucc = true;
        return ret;
      } finally {
        if (false == invokeSucc) {
          logger.e("Exception Raise in property getter call. " + method.toGenericString());
        }
      }
    }
  }

  /**
   * Returns null both when the getter itself returns null and when lookup or invocation fails.
   * Callers cannot tell these cases apart.
   */
  public static Object getPropertySafely(Object bean, String property) {

    try {
      return PropertyUtils.getProperty(bean, property);
    } catch (NoSuchMethodException e) {
      logger.w("", e);
    } catch (IllegalAccessException e) {
      logger.w("", e);
    } catch (InvocationTargetException e) {
      logger.w("", e);
    } catch (NoSuchMethodError e) {
      logger.w("fetch non-existed property " + property);
    }

    return null;
  }

  public static void setProperty(Object bean, String property, Object value)
      throws NoSuchMethodException, IllegalArgumentException, IllegalAccessException,
      InvocationTargetException {

    Map<String, PropertyDescriptor> propsMap = initAndGetBeanPropsMap(bean);

    PropertyDescriptor pd = propsMap.get(property.toLowerCase(defaultLocale));

    if (pd == null) {
      final String detailedErrorMsg =
          "No property found for " + property + " in class: " + bean.getClass();
      logger.e(detailedErrorMsg);
      throw new NoSuchMethodException(detailedErrorMsg);
    } else {

      Method setter = pd.getSetter();

      if (setter == null) {
        final String detailedErrorMsg =
            "No proper setter found for " + property + " in class: " + bean.getClass();
        logger.e(detailedErrorMsg);
        throw new NoSuchMethodException(detailedErrorMsg);
      }

      // Same pattern as the getter: log a failed invoke and let the exception propagate to the
      // caller.
      boolean success = false;

      try {
        setter.invoke(bean, value);
        success = true;
      } finally {
        if (false == success) {

          logger.e("Exception raised in property setter call" + setter.toGenericString());
        }
      }
    }
  }

  /**
   * eats the exceptions, return true if succeeds
   */
  public static boolean setPropertySafely(Object bean, String property, Object value) {

    boolean success = false;

    try {
      setProperty(bean, property, value);
      success = true;
    } catch (NoSuchMethodException e) {
      logger.w("", e);
    } catch (IllegalAccessException e) {
      logger.w("", e);
    } catch (InvocationTargetException e) {
      logger.w("", e);
    }
    return success;
  }

  public static Iterator<String> getProperties(Object bean) {

    final Map<String, PropertyDescriptor> propsMap = initAndGetBeanPropsMap(bean);

    // Wraps the cached map's entry iterator and refuses remove(), so callers cannot change the
    // shared cache through it. The names come out in lowercase, in HashMap order.
    return new Iterator<String>() {

      private final Iterator<Map.Entry<String, PropertyDescriptor>> it =
          propsMap.entrySet().iterator();

      @Override
      public boolean hasNext() {
        return it.hasNext();
      }

      @Override
      public String next() {
        return it.next().getValue().getPropertyName();
      }

      @Override
      public void remove() {
        throw new UnsupportedOperationException();
      }
    };
  }

  public static String getPropertiesString(Object bean) {
    Map<String, PropertyDescriptor> propsMap = initAndGetBeanPropsMap(bean);

    // Class.toString adds a "class " prefix. A bean with one property age=3 gives "class
    // x.Foo@<hash>[age=>: 3]". A write-only property prints null because its get fails in
    // getPropertySafely.
    StringBuilder sBuilder = new StringBuilder(bean.getClass() + "@" + bean.hashCode());
    for (String key : propsMap.keySet()) {
      sBuilder.append("[" + key + "=>: ");
      sBuilder.append(getPropertySafely(bean, key));
      sBuilder.append("]");
    }

    return sBuilder.toString();
  }

  public static Class<?> getPropertyType(Object bean, String property) {

    Map<String, PropertyDescriptor> propsMap = initAndGetBeanPropsMap(bean);
    PropertyDescriptor pd = propsMap.get(property.toLowerCase(defaultLocale));
    // Returns null for an unknown name instead of throwing.
    return pd == null ? null : pd.getPropertyType();
  }

  private static Map<String, PropertyDescriptor> parseProperties(Object bean) {

    // getMethods includes inherited public methods as well as public static ones, which is why
    // static methods are filtered out below.
    Method[] methods = bean.getClass().getMethods();

    Map<String, PropertyDescriptor> propertyMap = new HashMap<String, PropertyDescriptor>();

    for (Method method : methods) {

      int modifiers = method.getModifiers();
      // only care about public instance methods
      if (false == Modifier.isStatic(modifiers) && Modifier.isPublic(modifiers)) {

        // getters
        if (method.getParameterTypes().length == 0
            && method.getReturnType() != void.class
            // exclude Object.getClass()
            && !"class".equalsIgnoreCase(
                (splitPropertyName(method.getName(), isMethodBooleanReturn(method))))) {

          // A name with no get/is/has prefix yields null here. It passed the "class" test above
          // only because equalsIgnoreCase(null) is false.
          String propertyName = splitPropertyName(method.getName(), isMethodBooleanReturn(method));

          if (propertyName != null) {
            propertyName = propertyName.toLowerCase(defaultLocale);
            PropertyDescriptor pd = propertyMap.get(propertyName);
            if (pd == null) {
              pd = new PropertyDescriptor(propertyName, bean.getClass());
              propertyMap.put(propertyName, pd);
            }
            // setGetter keeps the first getter found, but the type is overwritten by every getter
            // seen. A later getter's return type can therefore replace a type taken from a setter
            // parameter.
            pd.setGetter(method);
            pd.setPropertyType(method.getReturnType());
          }

        } else if (method.getParameterTypes().length == 1
            && method.getReturnType() == void.class
            && method.getName().startsWith("set")) {

          // Strips exactly "set", so setAge gives "age". No check is made that the name has
          // anything after the prefix.
          String propertyName = method.getName().substring(3).toLowerCase(defaultLocale);
          PropertyDescriptor pd = propertyMap.get(propertyName);
          if (pd == null) {
            pd = new PropertyDescriptor(propertyName, bean.getClass());
            propertyMap.put(propertyName, pd);
          }

          // A non-null type here means a getter was already recorded for this name earlier in the
          // method array. The type is then taken again from the getter's return type.
          Class<?> propertyType = pd.getPropertyType();
          if (propertyType != null) {
            /**
             * getter is earlier than setter
             */
            propertyType = findPropertyType(bean, propertyName);
            pd.setPropertyType(propertyType);
          }

          if (propertyType == null) {
            logger.e("no proper property type find for " + propertyName);
          }
          /**
           * type should match if getter exists. or treat it as write-only property.
           */
          if (propertyType == null || method.getParameterTypes()[0] == propertyType) {
            pd.setSetter(method);
            if (propertyType == null) {
              logger.w(
                  "writeonly property: "
                      + propertyName
                      + " with type: "
                      + method.getParameterTypes()[0]);
              pd.setPropertyType(method.getParameterTypes()[0]);
            }
          }
        }
      }
    }

    return propertyMap;
  }

  /**
   * find out the property type from the return type of the property's getter
   */
  private static Class<?> findPropertyType(Object bean, String property) {

    // Returns the return type of the first public instance getter whose stripped name matches,
    // ignoring case. It returns null if none match.
    for (Method method : bean.getClass().getMethods()) {

      int modifiers = method.getModifiers();
      // only care about public instance methods
      if (false == Modifier.isStatic(modifiers) && Modifier.isPublic(modifiers)) {
        // getters
        if (method.getParameterTypes().length == 0 && method.getReturnType() != void.class) {

          String tempPropName = splitPropertyName(method.getName(), isMethodBooleanReturn(method));

          if (tempPropName != null && property.equalsIgnoreCase(tempPropName)) {
            return method.getReturnType();
          }
        }
      }
    }

    return null;
  }

  private static boolean isMethodBooleanReturn(Method method) {
    // Accepts both the primitive and the wrapper, so is/has prefixes also work on methods
    // returning Boolean.
    return method.getReturnType() == Boolean.class || method.getReturnType() == boolean.class;
  }

  /**
   * "getName" gives "Name", and "isActive" gives "Active" only when it returns a boolean.
   * "hasKids" gives "Kids" because "has" is three letters, the same length as "get". A bare "get"
   * gives an empty string.
   */
  private static String splitPropertyName(String methodName, boolean isBooleanReturn) {

    if (methodName.startsWith("get")
        || (isBooleanReturn && (methodName.startsWith("is") || methodName.startsWith("has")))) {
      return methodName.substring(methodName.startsWith("is") ? 2 : 3);
    }

    return null;
  }

  /**
   * Holds what the parser found for one lowercase property name. baseClass is used only in
   * messages.
   */
  static class PropertyDescriptor {

    private Method getter;

    private Method setter;

    private final String propertyName;

    private final Class<?> baseClass;

    private Class<?> propertyType;

    public PropertyDescriptor(String name, Class<?> baseClass) {
      this.propertyName = name;
      this.baseClass = baseClass;
    }

    public String getPropertyName() {
      return propertyName;
    }

    public Method getGetter() {
      return getter;
    }

    public void setGetter(Method getter) {
      // The first getter registered wins, and later ones for the same name are ignored.
      if (this.getter != null) {
        logger.w("duplicated getter for " + baseClass.getCanonicalName() + "." + propertyName);
      } else {
        this.getter = getter;
        logger.v(
            "set getter for "
                + baseClass.getCanonicalName()
                + "."
                + propertyName
                + " to "
                + getter.toGenericString());
      }
    }

    public Method getSetter() {
      return setter;
    }

    public void setSetter(Method setter) {
      // The first setter registered wins, and later overloads for the same name are ignored.
      if (this.setter != null) {
        logger.w("duplicated setter for " + baseClass.getCanonicalName() + "." + propertyName);
      } else {
        this.setter = setter;
        logger.v(
            "set setter for "
                + baseClass.getCanonicalName()
                + "."
                + propertyName
                + " to "
                + setter.toGenericString());
      }
    }

    public Class<?> getPropertyType() {
      return propertyType;
    }

    /**
     * Unlike the getter and setter, the type is overwritten without any check.
     */
    public void setPropertyType(Class<?> propertyType) {
      this.propertyType = propertyType;
    }
  }
}
