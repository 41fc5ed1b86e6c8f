/*
 * Pairs a class with an annotation type to form a lookup key whose equality and hash depend on
 * both. of builds a key that uses the nested Unqualified marker. toString prints just the class
 * name for such keys, or the annotation and the class otherwise.
 */
package keys;

import java.lang.annotation.Annotation;

public final class TypeKey<T> {
    public final Class<? extends Annotation> annotationType ;
    public final Class<T> type;

    public TypeKey(Class<? extends Annotation> annotationType, Class<T> type) {
        this.annotationType = annotationType;
        this.type = type;
    }
    public static <T> TypeKey<T> of(Class<T> type) {
        return new TypeKey<>(Unqualified.class,type);
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return  true;
        }
        if(o == null|| TypeKey.class != o.getClass()){
            return false;
        }
        TypeKey<?> other = (TypeKey<?>)o;
        if(!type.equals(other.type)){
            return false;
        }
        return annotationType.equals(other.annotationType);
    }
    @Override
    public final int hashCode(){
        int hash = type.hashCode();
        // The hash is the type's hash times 31 plus the annotation's hash. For example, hashes 10
        // and 3 give 313.
        hash = hash * 31;
        hash = hash + annotationType.hashCode();
        return hash;
    }
    @Override
    public final String toString(){
        Class<?> type = this.type;
        Class<?> annotationType = this.annotationType;
        if(annotationType == Unqualified.class){
            return  type.getName();
        }
        // A qualified key prints the annotation, then the class, both as full names. For example,
        // annotation a.B with String gives @a.B java.lang.String.
        return "@" + annotationType.getName() + " " + type.getName();
    }


    // Marks a key that carries no qualifier annotation.
    public @interface Unqualified {


    }
}
