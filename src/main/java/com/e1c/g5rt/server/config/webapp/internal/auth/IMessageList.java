/*
 * Defines the localized message texts for authentication failures in this package, with each
 * method's Russian text given by its @RuString annotation.
 */
package com.e1c.g5rt.server.config.webapp.internal.auth;

import com.e1c.g5.i18n.Localizable;
import com.e1c.g5.i18n.LocalizableFactory;
import com.e1c.g5.i18n.RuString;

@Localizable
interface IMessageList {

    /**
     * The shared instance that callers import statically; LocalizableFactory builds it at run time
     * from this interface.
     */
    IMessageList Messages = LocalizableFactory.create(IMessageList.class);

    @RuString("Требуется авторизация.")
    String unauthorized();

    @RuString("Не удалось прочитать настройки домена аутентификации менеджера приложений.")
    String problemsWithAuthenticationDomain();

    @RuString("Не удалось разобрать заголовок \"Authorization\".")
    String failedToParseAuthorizationData();

    @RuString("Не удалось инициализировать подсистему безопасности менеджера приложений.")
    String problemsWithLoginModule();

    @RuString("Не удалось декодировать заголовок \"Authorization\".")
    String failedToDecodeAuthorizationData();
}
