/*
 * Engine kinds EngineWorkThread accepts; only AGORA currently builds a control.
 */
package cc.solririo.kymeditation;

/**
 * 引擎的类型，像声网、融云等都可以写入
 */

public enum EngineType {

    AGORA, KY;

}
