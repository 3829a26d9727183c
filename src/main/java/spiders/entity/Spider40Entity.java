/*
 * Registers a tameable monster entity type named "spider_40" with the mod's element list. On the
 * client it binds a renderer that draws the entity with a box model and one fixed texture.
 * initElements builds the EntityType and stores it in the static field entity, which both
 * CustomEntity constructors and func_90011_a read, so it must run before any instance is created.
 * CustomEntity sets up goals and attributes, refuses several damage sources, and handles feeding
 * and taming with a single item in func_184645_a before handing every interaction to
 * WalkToSit40Procedure. ModelAtala builds eleven fixed boxes and renders them without animation.
 */
package spiders.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.OwnerHurtByTargetGoal;
import net.minecraft.entity.ai.goal.OwnerHurtTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import spiders.SpidersRebornModElements;
import spiders.procedures.WalkToSit40Procedure;

@SpidersRebornModElements.ModElement.Tag
public class Spider40Entity extends SpidersRebornModElements.ModElement {
	/**
	 * Stays null until initElements runs; the packet constructor and func_90011_a read it
	 * directly, so an instance created earlier would receive a null type.
	 */
	public static EntityType entity = null;
	public Spider40Entity(SpidersRebornModElements instance) {
		super(instance, 196);
		// Registering on the mod event bus is what lets the @SubscribeEvent method registerModels
		// receive ModelRegistryEvent.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// The builder sets velocity updates on, a tracking range of 128 and an update interval of
		// 3, and passes 0.5f, 0.5f to func_220321_a. The custom client factory routes client-side
		// spawn packets to the packet constructor of CustomEntity.
		entity = (EntityType.Builder.<Spider40Entity.CustomEntity>func_220322_a(Spider40Entity.CustomEntity::new, EntityClassification.MONSTER)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(128).setUpdateInterval(3)
				.setCustomClientFactory(Spider40Entity.CustomEntity::new)
				.func_220320_c().func_220321_a(0.5f, 0.5f)
				.func_206830_a("spider_40").setRegistryName("spider_40"));
		// The supplier reads the static field when it is called, not when it is added, so it
		// yields the type assigned just above.
		elements.entities.add((Supplier<EntityType<?>>) () -> entity);
		}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// Each renderer gets a new ModelAtala and a shadow size of 0.5f; the texture path is the
		// same for every entity instance.
		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
			return new MobRenderer(renderManager, new ModelAtala(), 0.5f) {
				@Override
				public ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("spiders_reborn:textures/kk.png");
				}
			};
		});
	}
	public static class CustomEntity extends TameableEntity {
		/**
		 * The packet is not read; the type comes from the static field set in initElements.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(Spider40Entity.entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			func_110163_bv();
		}

		@Override
		public IPacket<?> func_213297_N() {
			// The Forge spawning packet is needed so that the client builds the entity through the
			// custom client factory.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Goals use priorities 1 to 7, with lower numbers taking precedence within a selector.
			// The HurtByTargetGoal below goes into field_70715_bh rather than field_70714_bg, and
			// receives this entity's own class through func_220794_a.
			this.field_70714_bg.func_75776_a(1, new FollowOwnerGoal(this, 1, (float) 10, (float) 2, false));
			this.field_70714_bg.func_75776_a(2, new RandomWalkingGoal(this, 1));
			this.field_70714_bg.func_75776_a(3, new OwnerHurtByTargetGoal(this));
			this.field_70714_bg.func_75776_a(4, new OwnerHurtTargetGoal(this));
			this.field_70715_bh.func_75776_a(5, (new HurtByTargetGoal(this)).func_220794_a(this.getClass()));
			this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(7, new SwimGoal(this));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223224_c_;
		}

		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			// Returning false for every distance makes this distance-based check fail
			// unconditionally.
			return false;
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			// The sound is looked up by registry name on each call rather than cached.
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
		}
		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Damage is refused, without calling super, when the entity from func_76364_f is an
			// ArrowEntity or PotionEntity, or when the source is one of four DamageSource
			// constants compared by identity; any other source goes on to super.
			if (source.func_76364_f() instanceof ArrowEntity) {
				return false;
			}
			if (source.func_76364_f() instanceof PotionEntity) {
				return false;
			}
			if (source == DamageSource.field_76379_h) {
				return false;
			}
			if (source == DamageSource.field_76367_g) {
				return false;
			}
			if (source == DamageSource.field_76369_e) {
				return false;
			}
			if (source == DamageSource.field_180137_b) {
				return false;
			}
			return super.func_70097_a(source, amount);
		}

		@Override
		public boolean func_184645_a(PlayerEntity sourceentity, Hand hand) {
			// retval starts as true, so a tamed entity clicked by a player who fails func_152114_e
			// does nothing and still reports true.
			ItemStack itemstack = sourceentity.func_184586_b(hand);
			boolean retval = true;
			Item item = itemstack.func_77973_b();
			// Spawn eggs bypass all feeding and taming logic and go straight to super.
			if (itemstack.func_77973_b() instanceof SpawnEggItem) {
				retval = super.func_184645_a(sourceentity, hand);
			} else if (this.field_70170_p.field_72995_K) {
				// The client side changes no state; it only predicts success from the same tests
				// the server branch uses.
				retval = this.func_70909_n() && this.func_152114_e(sourceentity) || this.func_70877_b(itemstack);
			} else {
				if (this.func_70909_n()) {
					if (this.func_152114_e(sourceentity)) {
						// Healing requires the breeding item from func_70877_b and health below
						// maximum. When item.func_219971_r holds, the amount comes from the item's
						// func_219967_s data; otherwise a flat 4 is used.
						if (item.func_219971_r() && this.func_70877_b(itemstack) && this.func_110143_aJ() < this.func_110138_aP()) {
							this.func_175505_a(sourceentity, itemstack);
							this.func_70691_i((float) item.func_219967_s().func_221466_a());
							retval = true;
						} else if (this.func_70877_b(itemstack) && this.func_110143_aJ() < this.func_110138_aP()) {
							this.func_175505_a(sourceentity, itemstack);
							this.func_70691_i(4);
							retval = true;
						} else {
							retval = super.func_184645_a(sourceentity, hand);
						}
					}
				} else if (this.func_70877_b(itemstack)) {
					// The item is consumed on every attempt. Taming succeeds only when nextInt(3)
					// returns 0, a one in three chance, and onAnimalTame is not cancelled. World
					// state byte 7 is sent on success, 6 on failure.
					this.func_175505_a(sourceentity, itemstack);
					if (this.field_70146_Z.nextInt(3) == 0 && !ForgeEventFactory.onAnimalTame(this, sourceentity)) {
						this.func_193101_c(sourceentity);
						this.field_70170_p.func_72960_a(this, (byte) 7);
					} else {
						this.field_70170_p.func_72960_a(this, (byte) 6);
					}
					this.func_110163_bv();
					retval = true;
				} else {
					retval = super.func_184645_a(sourceentity, hand);
					if (retval)
						this.func_110163_bv();
				}
			}
			// This runs after every branch, on both client and server, so the procedure receives
			// each interaction whatever retval turned out to be.
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			Entity entity = this;
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("sourceentity", sourceentity);
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", this.field_70170_p);
				WalkToSit40Procedure.executeProcedure($_dependencies);
			}
			return retval;
		}

		@Override
		protected void func_110147_ax() {
			// The first three attributes are set only if they already exist, to 0.3, 5 and 0. The
			// fourth is registered when absent, so the final func_111128_a(3) never gets null.
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this
						.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this
						.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(5);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this
						.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this
						.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
			}

		@Override
		public AgeableEntity func_90011_a(AgeableEntity ageable) {
				// The partner argument is ignored; a fresh instance is built from the static type.
				// The cast holds only because that type was built with CustomEntity::new.
				CustomEntity retval = (CustomEntity) Spider40Entity.entity.func_200721_a(this.field_70170_p);
				return retval;
			}

		@Override
		public boolean func_70877_b(ItemStack stack) {
			// A null stack is never accepted. Otherwise only the item is compared, against
			// Items.field_151078_bh, so the stack's size plays no part; the count of 1 is just for
			// building the comparison stack.
			if (stack == null) {
				return false;
			}
			if ((new ItemStack(Items.field_151078_bh, (int) (1))).func_77973_b() == stack.func_77973_b())
				return true;
			return false;
		}
		}

	/**
	 * The texture sheet is 64 by 32. Each part takes a texture offset, then a rotation point from
	 * func_78793_a, then a box from func_228301_a_. No part is added as a child, so each is
	 * positioned and drawn on its own.
	 */
	public static class ModelAtala extends EntityModel<Entity> {
		public ModelRenderer Sabado;
		public ModelRenderer lunes;
		public ModelRenderer Domingo;
		public ModelRenderer Miercoles;
		public ModelRenderer Diciembre;
		public ModelRenderer Martes;
		public ModelRenderer ekhere;
		public ModelRenderer Viernes;
		public ModelRenderer Enero;
		public ModelRenderer epkere;
		public ModelRenderer skere;

		public ModelAtala() {
			this.field_78090_t = 64;
			this.field_78089_u = 32;

			// For example, Sabado samples the texture at (5, 26) and has its rotation point at
			// (-2.37, 20, -4.83). Its box starts at that point and is 2 wide, 4 tall and 2 deep.
			// Eight parts share this 2x4x2 shape; ekhere, epkere and skere are 6x2x6, 5x5x5 and
			// 5x4x3.
			Sabado = new ModelRenderer(this, 5, 26);
			Sabado.func_78793_a(-2.37f, 20.0f, -4.83f);
			Sabado.func_228301_a_(0.0f, 0.0f, 0.0f, 2.0f, 4.0f, 2.0f, 0.0f);

			lunes = new ModelRenderer(this, 25, 12);
			lunes.func_78793_a(4.2f, 20.0f, 0.0f);
			lunes.func_228301_a_(0.0f, 0.0f, 0.0f, 2.0f, 4.0f, 2.0f, 0.0f);

			Domingo = new ModelRenderer(this, 0, 19);
			Domingo.func_78793_a(-3.5f, 20.0f, -2.5f);
			Domingo.func_228301_a_(0.0f, 0.0f, 0.0f, 2.0f, 4.0f, 2.0f, 0.0f);

			Miercoles = new ModelRenderer(this, 25, 19);
			Miercoles.func_78793_a(4.2f, 20.0f, -2.53f);
			Miercoles.func_228301_a_(0.0f, 0.0f, 0.0f, 2.0f, 4.0f, 2.0f, 0.0f);

			Diciembre = new ModelRenderer(this, 5, 4);
			Diciembre.func_78793_a(-2.83f, 20.0f, 2.77f);
			Diciembre.func_228301_a_(0.0f, 0.0f, 0.0f, 2.0f, 4.0f, 2.0f, 0.0f);

			Martes = new ModelRenderer(this, 20, 26);
			Martes.func_78793_a(3.23f, 20.0f, -5.1f);
			Martes.func_228301_a_(0.0f, 0.0f, 0.0f, 2.0f, 4.0f, 2.0f, 0.0f);

			ekhere = new ModelRenderer(this, 38, 16);
			ekhere.func_78793_a(-1.67f, 20.0f, -2.93f);
			ekhere.func_228301_a_(0.0f, 0.0f, 0.0f, 6.0f, 2.0f, 6.0f, 0.0f);

			Viernes = new ModelRenderer(this, 20, 4);
			Viernes.func_78793_a(3.67f, 20.0f, 2.7f);
			Viernes.func_228301_a_(0.0f, 0.0f, 0.0f, 2.0f, 4.0f, 2.0f, 0.0f);

			Enero = new ModelRenderer(this, 0, 12);
			Enero.func_78793_a(-3.5f, 20.0f, 0.0f);
			Enero.func_228301_a_(0.0f, 0.0f, 0.0f, 2.0f, 4.0f, 2.0f, 0.0f);

			epkere = new ModelRenderer(this, 40, 3);
			epkere.func_78793_a(-1.0f, 17.0f, 2.0f);
			epkere.func_228301_a_(0.0f, 0.0f, 0.0f, 5.0f, 5.0f, 5.0f, 0.0f);

			skere = new ModelRenderer(this, 43, 25);
			skere.func_78793_a(-1.0f, 18.0f, -6.0f);
			skere.func_228301_a_(0.0f, 0.0f, 0.0f, 5.0f, 4.0f, 3.0f, 0.0f);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red,
				float green, float blue, float alpha) {
			// All eleven parts get the same light, overlay and colour values; leaving a part out
			// here would make it invisible even though it is built in the constructor.
			Sabado.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			lunes.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			Domingo.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			Miercoles.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			Diciembre.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			Martes.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			ekhere.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			Viernes.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			Enero.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			epkere.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			skere.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}

		/**
		 * Writes the three rotation fields of the given part directly, replacing whatever angles
		 * it held.
		 */
		public void setRotateAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_225597_a_(Entity entity, float f, float f1, float f2, float f3, float f4) {
		}
	}
}
