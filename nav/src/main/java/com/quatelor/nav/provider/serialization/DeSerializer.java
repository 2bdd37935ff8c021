package com.quatelor.nav.provider.serialization;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Allows flexible de-serialization of different object types. 
 * 
 * <p>A new Serializable Type is registered by associating the type with a given type name. 
 * 
 * Further the instance handling the serialization is registered. The instance could implement the String serialization
 * by implementing the constructor value setting and the getXXX method directly. To reduce the size for every object type a static inner class could be created. 
 * 
 * Furthermore it is possible to register a special 
 * value setting method for a instance. 
 */
public class DeSerializer implements StringSerializable {
	
	/**
	 * Call the created Methods for deserialization with the parameter type. 
	 */
	protected final List<String> _deSerializeValueSetterMethods = new ArrayList<String>(Arrays.asList("valueOf"));

	private Map<String, Class<?>> _typeNameToClass=new HashMap<String, Class<?>>();
	/**
	 * Allows to de-serialize the typename to the simple name of the corresponding class having the class directly as stored in the type handlers map.
	 * For example A been sent as A and deserialized as B taken the simple class name and then resolved the simple name to the class. 
	 */
	private Map<String,Class<?>> _generatedSimpleClassNameToClass=new HashMap<String, Class<?>>();
	/**
	 * So far so good. We could parse an object into a String and we could get the object plus all context information 
	 * provided in a string. Now we still need tools to get the instance of a type. The problem to be solved is 
	 * how to get the matching creation/setter for an class type (e.g. when the type is only know as String). The class provides 
	 * means to work with the String only.
	 */
	private Map<Object,StringSerializable> _handlerInstances=new HashMap<Object, StringSerializable>();
	
	private ClassLoader _classLoader = getClass().getClassLoader();
	
  private boolean _useStringSerializableInterfaceFirst = true;
  private boolean _tryMoreSpecificMethodsFirst = false;
  private boolean _supportSimpleClassnamesOfAddedTypes=true;
	
	private static final Logger LOG = LoggerFactory.getLogger(DeSerializer.class); //$NON-NLS-1$
	private static final String NO_HANDLER_ERROR=	"No type handler registered for type "; //$NON-NLS-1$
	private static final String UNEXPECTED_ERROR = "Unexpected error while loading class '"; //$NON-NLS-1$
	private static final String SERIALIZE_METHOD = "serializeToString"; //$NON-NLS-1$
	
	public DeSerializer(){
	}
	
  public DeSerializer(boolean tryMoreSpecificMethodsFirst){
    _tryMoreSpecificMethodsFirst = tryMoreSpecificMethodsFirst;
  }
  
  public DeSerializer(boolean tryMoreSpecificMethodsFirst, boolean useStringSerializableInterfaceFirst){
    _tryMoreSpecificMethodsFirst = tryMoreSpecificMethodsFirst;
    _useStringSerializableInterfaceFirst = useStringSerializableInterfaceFirst;
  }
	
	public DeSerializer(Map<String, Class<?>> typenames) {
		addTypeHandlers(typenames);
	}

	public DeSerializer(Map<String, Class<?>> typenames, ClassLoader classLoader) {
		this(typenames);
		setClassLoader(classLoader);
	}

  public void setTryMoreSpecificMethodsFirst(boolean tryMoreSpecificMethodsFirst) {
    _tryMoreSpecificMethodsFirst = tryMoreSpecificMethodsFirst;
  }

  public boolean getTryMoreSpecificMethodsFirst() {
    return _tryMoreSpecificMethodsFirst;
  }

  public boolean getUseStringSerializableInterfaceFirst() {
    return _useStringSerializableInterfaceFirst;
  }
	
  public boolean isSupportSimpleClassnamesOfAddedTypes() {
		return _supportSimpleClassnamesOfAddedTypes;
	}

	public void setSupportSimpleClassnamesOfAddedTypes(
			boolean supportSimpleClassnamesOfAddedTypes) {
		_supportSimpleClassnamesOfAddedTypes = supportSimpleClassnamesOfAddedTypes;
	}

	protected void addTypeHandlers(Map<String, Class<?>> typenames) {
		if (typenames!=null){
			_typeNameToClass.putAll(typenames);
			for (Class<?> type: typenames.values()){
				addSimpleClassNameTypeMapping(type);
			}
		}
	}

	public void addTypeHandler(String typeKey, Class<?> type){
		if (typeKey!=null){
			_typeNameToClass.put(typeKey,type);
			addSimpleClassNameTypeMapping(type);
		}
	}

	private void addSimpleClassNameTypeMapping(Class<?> type) {
		_generatedSimpleClassNameToClass.put(type.getSimpleName(),type);
	}

	public void addTypeHandler(Class<?> type, StringSerializable handler){
		if (type!=null && handler!=null){
			addTypeHandler(type.getName(),handler.getClass());
			_handlerInstances.put(type, handler);
			_handlerInstances.put(handler.getClass(), handler);
			addSimpleClassNameTypeMapping(type);
		}
	}

	public void addTypeHandler(String typeKey, StringSerializable handler){
		if (typeKey!=null && handler!=null){
			addTypeHandler(typeKey, handler.getClass());
			_handlerInstances.put(typeKey, handler);
			_handlerInstances.put(handler.getClass(), handler);
		}
	}

	/**
	 * Add the string of an Method which might be called to parse a parameter to the value. Please note that the
	 * order in which the methods are added is relevant.
	 */
	public void addValueSetterMethod(String valueSetterMethodName){
		if (valueSetterMethodName!=null &&
				!valueSetterMethodName.isEmpty() &&
				!_deSerializeValueSetterMethods.contains(valueSetterMethodName)){
			_deSerializeValueSetterMethods.add(valueSetterMethodName);
		}
	}

	/**
	 * Set the class loader used by the de serializer. 
	 * @param classLoader
	 */
	public void setClassLoader(ClassLoader classLoader) {
		if (classLoader != null){
			_classLoader=classLoader;
		}
	}

	/**
	 * Load the class from the configured class loader
	 * @param fqcn
	 * @return
	 */
	public Class<?> loadClass(String fqcn){
	  return loadClass(_classLoader, fqcn);
	}

	public static Class<?> loadClass(ClassLoader classLoader, String fqcn){
		try {
			return classLoader.loadClass(fqcn);
		} catch (ClassNotFoundException ex) {
			throw new IllegalStateException(UNEXPECTED_ERROR + fqcn + "'.", ex);  //$NON-NLS-1$
		}
	}

	public static Object createInstance(String fqcn, Class<?>[] types, Object... parameters){
		return createInstance(DeSerializer.class.getClassLoader(), fqcn, types, parameters);
	}

	public static Object createInstance(ClassLoader classLoader, String fqcn, Class<?>[] types, Object... parameters){
		Class<?> clazz;
		try {
			clazz = classLoader.loadClass(fqcn);
		} catch (ClassNotFoundException ex) {
			throw new IllegalStateException(UNEXPECTED_ERROR + fqcn + "'.", ex); //$NON-NLS-1$
		}
		return createInstance(clazz,types,parameters);
	}

	/**
	 * Use a static helper method to create an instance.
	 * 
	 * @param clazz
	 * @param types
	 * @param parameters
	 * @return created instance
	 */
	public static<T> T createInstance(Class<T> clazz, Class<?>[] types, Object... parameters){
		String fqcn=clazz.getName();
		try {
			Constructor<T> constructor = clazz.getConstructor(types);
			return constructor.newInstance(parameters);
		}catch (InstantiationException ex){
			throw new IllegalArgumentException("Class '"+fqcn+"' is not a public instantiable class.", ex); //$NON-NLS-1$ //$NON-NLS-2$
		}
		catch (NoSuchMethodException ex){
			throw new IllegalStateException("Class '"+fqcn+"' has no fitting constructor.", ex); //$NON-NLS-1$ //$NON-NLS-2$
		}
		catch (Exception ex) {
			throw new IllegalStateException(UNEXPECTED_ERROR + fqcn + "'.", ex); //$NON-NLS-1$
		}
	}

	/**
	 * Get the class to perform the type handling. 
	 * @param typename
	 * @return
	 */
	public <T> Class<T> getTypeHandlingClass(String typename){
		Class<T> clazz=(Class<T>) _typeNameToClass.get(typename);
		if (clazz==null && isSupportSimpleClassnamesOfAddedTypes()){
			clazz=(Class<T>) _generatedSimpleClassNameToClass.get(typename);
		}
		if (clazz == null){
			StringSerializable handler = _handlerInstances.get(typename);
			if (handler != null){
				clazz = (Class<T>)handler.getClass();
			}
		}
		if (clazz == null){
			try {
				clazz = (Class<T>) loadClass(typename);
			} catch (IllegalStateException x) {
				try {
					// try also with the java.lang package
					clazz = (Class<T>) loadClass("java.lang."+typename);
				} catch (IllegalStateException e) {
					throw x;
				}
			}
		}
		return clazz;
	}

	public String createTypeKey(Object toSerialize) {
		return toSerialize.getClass().getName();
	}

	@Override
	public String getTypeKey(Object toSerialize) {
		try {
			
			return (String)callNearestMethod("getTypeKey", toSerialize);
		}catch (Exception e){
			//let create the type key and ignore the problem. 
		}

		return createTypeKey(toSerialize);
	}

	protected <T> T callNearestMethod(String methodName, Object parameter){
	  if (StringSerializable.class.isInstance(parameter)){
	    if (getUseStringSerializableInterfaceFirst()){
	      return callNearestMethod((StringSerializable)parameter, methodName, parameter);
	    }
	    try {
        return callNearestMethod(methodName, parameter.getClass(), parameter);
      } catch (Exception x) {
        LOG.trace("callNearestMethod throw an exception ", x);
        return callNearestMethod((StringSerializable)parameter, methodName, parameter);
      }
	  }
	  return callNearestMethod(methodName, parameter.getClass(), parameter);
	}

	protected <T> T callNearestMethod(StringSerializable handler, String methodName, Object ... parameter){
	  return callNearestMethod(handler, null, methodName, parameter);
	}

  protected <T> T callNearestMethod(StringSerializable handler, AtomicReference<Class<?>> nearestHit, String methodName, Object ... parameter){

	  StringSerializable h=handler;
	  if (h==null){
	    h = getNearestHandlerMatch(parameter[0].getClass(), nearestHit);
	  }
	  if (h == null){
		  throw new IllegalArgumentException("handler " + (handler != null ? handler.getClass().getName() : "null") +" could not handle (de)serialization using method " + methodName);
	  }
	  Class[] parameterClasses=new Class[parameter.length];
	  Class[] parameterSuperClasses=new Class[parameter.length];
	  Class[] objectClasses=new Class[parameter.length];
	  for (int i=0; i<parameter.length; i++){
	    parameterClasses[i]=parameter[i].getClass();
	    parameterSuperClasses[i]=parameter[i].getClass();
	    if (nearestHit!=null && nearestHit.get()!=null){
	      parameterSuperClasses[i] = nearestHit.get().isAssignableFrom(parameter[i].getClass())?nearestHit.get():parameter[i].getClass();
	    }
	    objectClasses[i]=Object.class;
	  }
    T callMoreSpecific = callMoreSpecific(h, parameterClasses, parameterSuperClasses, methodName, parameter);
    if (callMoreSpecific!=null){
      return callMoreSpecific;
    }
    if (handler!=this){
      try {
      	Method method = h.getClass().getMethod(methodName, Object.class);
        return (T)method.invoke(h, parameter);
      } catch (Exception e) {
        //ignore and throw error
      }
    }
    throw new IllegalArgumentException("handler " + (handler != null ? handler.getClass().getName() : "null") +" could not handle (de)serialization using method " + methodName);
	}

  private <T> T callMoreSpecific(StringSerializable h, Class[] parameterClasses, Class[] parameterSuperClasses, String methodName, Object ... parameter) {
    if (getTryMoreSpecificMethodsFirst()){
      try {
      	Method method = h.getClass().getMethod(methodName, parameterClasses);
        return (T)method.invoke(h, parameter);
      } catch (Exception e) {
        //ignore and try another try
        try {
        	Method method = h.getClass().getMethod(methodName, parameterSuperClasses);
          return (T)method.invoke(h, parameter);
        } catch (Exception e1) {
          //ignore and try default
        }
      }
    }
    return null;
  }

	protected <T> T callNearestMethod(String methodName, Class<?> handlerTypeClass, Object ... parameter){
	  AtomicReference<Class<?>> nearestHit=new AtomicReference<Class<?>>();
	  StringSerializable handler = getNearestHandlerMatch(handlerTypeClass, nearestHit);
		if (handler != null){
      Class[] parameterClasses=new Class[parameter.length];
      Class[] parameterSuperClasses=new Class[parameter.length];
      Class[] objectClasses=new Class[parameter.length];
      for (int i=0; i<parameter.length; i++){
        parameterClasses[i]=parameter[i].getClass();
        parameterSuperClasses[i]=nearestHit.get().isAssignableFrom(parameter[i].getClass())?nearestHit.get():parameter[i].getClass();
        objectClasses[i]=Object.class;
      }
      if (getTryMoreSpecificMethodsFirst()){
        try {
        	Method method = handler.getClass().getMethod(methodName, parameterClasses);
          return (T)method.invoke(handler, parameter);
        } catch (Exception e) {
          //ignore and try another try
          try {
          	Method method = handler.getClass().getMethod(methodName, parameterSuperClasses);
            return (T)method.invoke(handler, parameter);
          } catch (Exception e1) {
            //ignore and try default
          }
        }
      }
      if (handler != this){
        try {
        	Method method = handler.getClass().getMethod(methodName, Object.class);
          return (T)method.invoke(handler, parameter);
        } catch (Exception e) {
          //ignore and try last try
        }
      }
			throw new IllegalArgumentException("method " + methodName + " not found in hander class " + handlerTypeClass.getName());
		}
		throw new IllegalArgumentException(NO_HANDLER_ERROR + handlerTypeClass.getName());
	}

	protected StringSerializable getHanderInstance(Class<? extends StringSerializable> handlerType) {
		StringSerializable stringSerializableInstance = _handlerInstances.get(handlerType);
		if (stringSerializableInstance == null){
			if (stringSerializableInstance == null){
				try {
					stringSerializableInstance= createInstance(handlerType, new Class<?>[]{DeSerializer.class}, this);
				} catch (Exception x) {
					LOG.trace("Couldn't create instance for handlerType "+handlerType.toString()+" with DeSerializerClass", x);
				}
			}
			if (stringSerializableInstance == null){
				try {
					Method method = handlerType.getMethod("getInstance");
        	stringSerializableInstance = (StringSerializable)method.invoke(null);            
				} catch (Exception x) {
					LOG.trace("Couldn't get serializable instance for handlerType "+handlerType.toString(), x);
				}
			}
			if (stringSerializableInstance == null){
				try {
					stringSerializableInstance=handlerType.newInstance();
				} catch (Exception x) {
					LOG.trace("Couldn't create empty constructor for handlerType "+handlerType.toString(), x);
				}
			}
		}
		return stringSerializableInstance;
	}

	/**
	 * Get the serialized representation of the object based onthe typeName which might be used to find the handling class.
	 * 
	 * @param typeName
	 * @param toSerialize
	 * @return the serialized representation of an object instance
	 */
	protected String serializeToString(String typeName,Object toSerialize) {
		if (typeName == null){
			throw new IllegalArgumentException(NO_HANDLER_ERROR+typeName);
		}
		Class<?> handlerType = getTypeHandlingClass(typeName);
		if (handlerType != null && StringSerializable.class.isAssignableFrom(handlerType)){
			Method method = null;
			try {
				method = handlerType.getMethod(SERIALIZE_METHOD, Object.class);
			} catch (SecurityException e1) {
				throw new IllegalStateException(e1);
			} catch (NoSuchMethodException e1) {
				throw new IllegalStateException(e1);
			}
		  // better try to look for the specific method
      try {
        method = handlerType.getMethod(SERIALIZE_METHOD, toSerialize.getClass());
      } catch (NoSuchMethodException x) {
        LOG.trace(toSerialize.getClass().toString()+"has no methode 'serializeToString'", x); 
      }

			if ((method.getModifiers() & Modifier.STATIC) != 0){
				try {
					return (String)method.invoke(null, toSerialize);
				} catch (IllegalArgumentException e) {
					throw new IllegalStateException(e);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				} catch (InvocationTargetException e) {
					throw new IllegalStateException(e);
				}
			}
			StringSerializable stringSerializableInstance = getHanderInstance((Class<? extends StringSerializable>)handlerType);
			try {
				return (String)method.invoke(stringSerializableInstance, toSerialize);
			} catch (IllegalArgumentException e) {
				throw new IllegalStateException(e);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			} catch (InvocationTargetException e) {
				throw new IllegalStateException(e);
			}

		}
		throw new IllegalArgumentException(NO_HANDLER_ERROR+typeName);	
	}

	private StringSerializable getNearestHandlerMatch(Class<?> clazz, AtomicReference<Class<?>> nearestHit) {
    if (_handlerInstances.containsKey(clazz)){
      if (nearestHit!=null){
        nearestHit.set(clazz);
      }
      return _handlerInstances.get(clazz);
    }
    Set<Class<?>> cache=new HashSet<Class<?>>();
    for (Object hclazzO : _handlerInstances.keySet()){
      if (hclazzO instanceof Class<?>){
        Class<?> hclazz=(Class<?>)hclazzO;
        if (hclazz.isAssignableFrom(clazz)){
          cache.add(hclazz);
        }
      }
    }
    Deque<Class<?>> queue = new ArrayDeque<Class<?>>();
    queue.add(clazz);
    while (!queue.isEmpty()){
      Class<?> testC=queue.pop();
      if (cache.contains(testC)){
        if (nearestHit!=null){
          nearestHit.set(testC);
        }
        return _handlerInstances.get(testC);
      }
      queue.addAll(Arrays.asList(testC.getInterfaces()));
      if (testC.getSuperclass()!=null){
        queue.add(testC.getSuperclass());
      }
    }
		return null;
	}

	
	/* (non-Javadoc)
	 * @see com.quatelor.nav.provider.serialization.StringSerializable#serializeToString(java.lang.Object)
	 */
	@Override
	public String serializeToString(Object toSerialize) {
	  try {
	    return (String)callNearestMethod(SERIALIZE_METHOD, toSerialize);
    } catch (Exception x) {
      LOG.trace("callNearestMethod serializeToString throw an exception ", x);
      try {
        return serializeToString(toSerialize.getClass().getName(), toSerialize);
      } catch (IllegalArgumentException x1) {
        LOG.trace("Method call serializeToString throw an exception ", x1);
        return toSerialize.toString();
      }
    }
	}

	
  @SuppressWarnings("unchecked")
	@Override
	public <T> T deserializeFromString(String typename, String serializedValue) {
	  return deserializeFromString((Class<T>)getTypeHandlingClass(typename), typename, serializedValue);
	}

	@SuppressWarnings("unchecked")
	public <T> T deserializeFromString(Class<T> typeclass, String typename, String serializedValue) {
		if  (serializedValue.equals("null")){
			return null;
		}
		
		if (StringSerializable.class.isAssignableFrom(typeclass)){
			Method method;
			T instance=null;
			try {
				method = StringSerializable.class.getDeclaredMethod("deserializeFromString", String.class, String.class);
				if ((method.getModifiers() & Modifier.STATIC) != 0){
					instance=(T)method.invoke(null,typename,serializedValue);
				} else {
					StringSerializable stringSerializableInstance=_handlerInstances.get(typeclass);
					if (stringSerializableInstance == null){
						stringSerializableInstance=(StringSerializable)typeclass.newInstance();
					}
					instance=(T)method.invoke(stringSerializableInstance,typename,serializedValue);
				}
				if (instance!=null){
					return instance;
				}
			} catch (NoSuchMethodException e) {
				throw new IllegalStateException(e);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			} catch (InvocationTargetException e) {
				throw new IllegalStateException(e);
			} catch (InstantiationException e) {
				throw new IllegalStateException(e);
			} 

		}
		if (typeclass==String.class){
			return (T) serializedValue;
		}
		for (String methodName: _deSerializeValueSetterMethods){
			try {
			  Method method = typeclass.getMethod(methodName,String.class);
			  if  (method.getReturnType()==typeclass && ((method.getModifiers() & Modifier.STATIC) != 0)){
			  	return (T)method.invoke(null,serializedValue);
			  } else if (method.getReturnType()==typeclass){
			  	return (T)method.invoke(createInstance(typeclass,new Class<?>[0]),serializedValue);
			  }
			} catch (Exception e) {
				LOG.trace(typeclass.toString()+" has no method "+methodName, e);
			}
		}

		try {
			return createInstance(typeclass, new Class[]{String.class},serializedValue);
		}catch (IllegalStateException x) {
			LOG.debug("No such constructor",x);
			throw new IllegalArgumentException("Property of type '" + typeclass.getName() + "' could not be deserialized");
		}
	}
}
