package app.shared.messaging.data.provider;

import app.messaging.repository.ConversationRepository;

/**
 * Hands the chat screens the one shared conversation repository.
 */
public final class RepositoryProvider {

    private RepositoryProvider() {
    }

    public static ConversationRepository conversationRepository() {
        return ConversationRepository.getInstance();
    }
}
