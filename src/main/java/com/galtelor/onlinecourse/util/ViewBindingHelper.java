/*
 * Finds a ViewBinding class among the type arguments of a class's direct superclass, then calls
 * that binding class's static inflate or bind method by reflection. The constructor resolves the
 * class once. For a class extending Base<A, B>, index 0 gives A and index 1 gives B. Every failure
 * is printed and returned as null, not thrown, so callers get a null binding instead of an
 * exception.
 */
package com.galtelor.onlinecourse.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ViewBindingHelper<T extends ViewBinding> {
    private static final String TAG = "ViewBindingHelper";
    /**
     * Null when getTClass found no usable class; the inflate and bind methods then fail on getName
     * inside their try blocks and return null.
     */
    private final Class<T> bindingClass;

    public ViewBindingHelper(Class<?> activityClass) {
        this(activityClass, 0);
    }

    public ViewBindingHelper(Class<?> activityClass, int index) {
        this.bindingClass = getTClass(activityClass, index);
    }
    @SuppressWarnings("unchecked")
    public T inflate(LayoutInflater layoutInflater) {
        T vb = null;
        try {
            Class<?> aClass = Class.forName(bindingClass.getName());
            Method inflateMethod = aClass.getMethod("inflate", LayoutInflater.class);
            //利用反射执行ViewBinding类中的inflate方法
            vb = (T) inflateMethod.invoke(null,layoutInflater);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vb;
    }
    @SuppressWarnings("unchecked")
    public T inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,boolean attachToRoot) {
        T vb = null;
        try {
            Class<?> aClass = Class.forName(bindingClass.getName());
            // Needs a static inflate(LayoutInflater, ViewGroup, boolean) on the binding class;
            // without it NoSuchMethodException is caught and null returned.
            Method inflateMethod = aClass.getMethod("inflate",LayoutInflater.class,ViewGroup.class,boolean.class);
            //利用反射执行ViewBinding类中的inflate方法
            vb = (T) inflateMethod.invoke(null,layoutInflater,viewGroup,attachToRoot);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vb;
    }
    @SuppressWarnings("unchecked")
    public T bind(View view) {
        T vb = null;
        try {
            Class<?> aClass = Class.forName(bindingClass.getName());
            Method inflateMethod = aClass.getMethod("bind",View.class);
            //利用反射执行ViewBinding类中的bind方法
            vb = (T) inflateMethod.invoke(null,view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vb;
    }

    /**
     * Only the direct superclass is read, not interfaces or further ancestors. A raw superclass or
     * an index at or past the argument count yields null.
     */
    @SuppressWarnings("unchecked")
    public Class<T> getTClass(Class<?> curClass,int vbIndex) {
        //获取类上的泛型类型
        Type genericSuperclass = curClass.getGenericSuperclass();

        Type actualTypeArgument = null;
        //判断是否为参数化的类型
        if (genericSuperclass instanceof ParameterizedType) {
            //强转得到实参类型
            ParameterizedType parameterizedType = (ParameterizedType) genericSuperclass;

            //得到参数化类型的列表
            Type[] typeArguments = parameterizedType.getActualTypeArguments();

            if (typeArguments.length > vbIndex) {
                //获取类型参数
                actualTypeArgument = typeArguments[vbIndex];
                try {
                    // An argument that is a type variable or a parameterized type is not a Class,
                    // so this cast throws ClassCastException, which is caught and the method falls
                    // through to null.
                    Class<?> tClass = (Class<?>) actualTypeArgument;
                    return (Class<T>) tClass;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


}
